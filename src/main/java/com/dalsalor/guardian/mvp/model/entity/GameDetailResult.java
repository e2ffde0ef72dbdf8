package com.dalsalor.guardian.mvp.model.entity;

/**
 * Detail of a game.
 */
public class GameDetailResult {

    private int code;
    private String msg;
    private GameMessage data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GameMessage getData() {
        return data;
    }

    /**
     * The game detail.
     */
    public static class GameMessage {
    }
}
