/*
 * Plain mutable bean for a notice's title, content and creation time, with a full constructor, an
 * empty one and one getter and setter per field.
 */
package com.dalsalor.common.db.entity;

/**
 * A notice shown to the user.
 */
public class Notice {

    /**
     * Boxed Long, so null is possible and distinct from 0; getId returns null after the no-arg
     * constructor.
     */
    private Long id;
    private String title;
    private String content;
    private long createTime;

    public Notice(Long id, String title, String content, long createTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
    }

    public Notice() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
