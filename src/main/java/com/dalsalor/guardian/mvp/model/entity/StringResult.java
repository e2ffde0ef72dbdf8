package com.dalsalor.guardian.mvp.model.entity;

/**
 * A name with a selection flag, for a selectable account list.
 */
public class StringResult {

    private String nickname;
    /**
     * False until setSelected is called.
     */
    private boolean selected;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
