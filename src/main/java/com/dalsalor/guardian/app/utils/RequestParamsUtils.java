/*
 * Passes request-body building and the numeric user id, which is 0 when unparseable, through to
 * AppUtils2.
 */
package com.dalsalor.guardian.app.utils;

import java.util.Map;

import okhttp3.RequestBody;

public class RequestParamsUtils {

    public static RequestBody buildRequestBody(Map<String, Object> params) {
        return AppUtils2.toRequestBody(params);
    }

    public static int getUserId() {
        return AppUtils2.getUserId();
    }
}
