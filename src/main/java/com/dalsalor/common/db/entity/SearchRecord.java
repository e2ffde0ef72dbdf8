/*
 * Plain mutable bean pairing a search keyword with its creation time, plus a boxed Long id that
 * stays null until set.
 */
package com.dalsalor.common.db.entity;

/**
 * One search text the user entered.
 */
public class SearchRecord {

    private Long id;
    /**
     * Stored as given, with no trimming or case folding, so "abc" and "abc " are kept as different
     * keywords.
     */
    private String keyword;
    private long createTime;

    public SearchRecord(Long id, String keyword, long createTime) {
        this.id = id;
        this.keyword = keyword;
        this.createTime = createTime;
    }

    public SearchRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
