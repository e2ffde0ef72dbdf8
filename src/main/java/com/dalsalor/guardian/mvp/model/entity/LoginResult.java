package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.JsonObject;

/**
 * Response to a login. data is the user as a JSON object; its text form is stored and later read
 * back as a UserDataBean.
 */
public class LoginResult {

    private int code;
    private String msg;
    /**
     * Kept as a JSON tree, so every key of the user object survives into the stored text.
     */
    private JsonObject data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonObject getData() {
        return data;
    }
}
