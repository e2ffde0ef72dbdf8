/*
 * Wraps one AllGameCommentResult comment together with a mutable int type tag, both reachable
 * through plain getters and setters.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class CommentItem {

    private int type;

    /**
     * The constructor sets only this comment, so type stays at its default 0 until setType is
     * called.
     */
    private AllGameCommentResult.Result.Comment mComment;

    public CommentItem(AllGameCommentResult.Result.Comment comment) {
        mComment = comment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public AllGameCommentResult.Result.Comment getComment() {
        return mComment;
    }

    public void setComment(AllGameCommentResult.Result.Comment comment) {
        mComment = comment;
    }
}
