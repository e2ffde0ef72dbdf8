/*
 * Returns the game platforms as a list of the shared Platform database entity, under the usual
 * code and msg.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.db.entity.Platform;

import java.util.List;

/**
 * Response listing the game platforms.
 */
public class PlatformResult {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no list.
     */
    private List<Platform> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Platform> getData() {
        return data;
    }
}
