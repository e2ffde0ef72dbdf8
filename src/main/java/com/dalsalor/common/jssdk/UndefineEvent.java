/*
 * Fallback handler for unknown actions; it ignores the payload and always replies code -1 with a
 * fixed message.
 */
package com.dalsalor.common.jssdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 如果没有定义直接调用返回此参数
 */
class UndefineEvent extends Event {
    @Override
    public String execute(String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", -1);
            jsonObject.put("msg", "未定义事件");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
