package com.dalsalor.common.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order. A null key or value is skipped, so the parameter is not
 * sent at all.
 */
public class RequestParams {

    /**
     * Package-private, so only code in this package reads it. LinkedHashMap keeps the order of the
     * put calls.
     */
    final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            // Putting an existing key again replaces its value but keeps its first position.
            urlParams.put(key, value);
        }
    }
}
