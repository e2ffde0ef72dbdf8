/*
 * Holds one OpenServerResult entry with an optional title and two separate int tags, type and
 * line_type; only type is set by the constructor.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class KaifuEntity {

    private String title;
    private OpenServerResult.Result.Data data;
    /**
     * line_type is separate from type and stays 0 unless setLine_type is called.
     */
    private int line_type = 0;
    private int type = 0;

    /**
     * Leaves title and data null, so callers must set them before reading, or handle null on read.
     */
    public KaifuEntity(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OpenServerResult.Result.Data getData() {
        return data;
    }

    public void setData(OpenServerResult.Result.Data data) {
        this.data = data;
    }

    public int getLine_type() {
        return line_type;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
