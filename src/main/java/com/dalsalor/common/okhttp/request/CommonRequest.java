package com.dalsalor.common.okhttp.request;

import com.dalsalor.common.monitor.Monitor;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the okhttp Requests sent by CommonOkHttpClient.
 */
public class CommonRequest {

    /**
     * GET url?k=v&k2=v2, values URL-encoded, kept after any query the url already has.
     */
    public static Request createGetRequest(String url, RequestParams params) {
        // url must be an absolute http or https URL; HttpUrl.parse returns null for anything else.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                // addQueryParameter encodes name and value, so callers pass them unencoded.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    /**
     * POST with the params as a form body.
     */
    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse.
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /**
     * POST of one monitor report: the Monitor fields plus cid and versionCode as a form body. An
     * unset time is sent as the current time.
     */
    public static Request createMonitorRequest(String url, Monitor monitor, int cid, int versionCode) {
        RequestParams params = new RequestParams();
        params.put("cid", String.valueOf(cid));
        params.put("versionCode", String.valueOf(versionCode));
        // os is always "1" in every monitor report.
        params.put("os", "1");
        // 0 means unset: a monitor with time 0 is sent with the current time in milliseconds.
        params.put("time", String.valueOf(monitor.time != 0 ? monitor.time : System.currentTimeMillis()));
        params.put("eventId", String.valueOf(monitor.eventId));
        params.put("display", String.valueOf(monitor.display));
        params.put("monitorType", monitor.monitorType);
        params.put("uiPath", monitor.uiPath);
        params.put("params", monitor.params);
        return createPostRequest(url, params);
    }
}
