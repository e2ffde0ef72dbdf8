package com.dalsalor.guardian.mvp.model.entity;

/**
 * One reply shown under a community post.
 */
public class ReplyArray {

    private String username;
    /**
     * Named after the JSON key, so renaming it stops it being filled.
     */
    private String reply_con;

    public String getUsername() {
        return username;
    }

    public String getReply_con() {
        return reply_con;
    }
}
