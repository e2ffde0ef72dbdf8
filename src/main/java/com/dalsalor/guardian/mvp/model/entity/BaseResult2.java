package com.dalsalor.guardian.mvp.model.entity;

/**
 * Common response whose payload is a number, with the text under "message".
 */
public class BaseResult2 {

    private int code;
    private String message;
    /**
     * An absent payload reads as 0, because an int cannot be null.
     */
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
