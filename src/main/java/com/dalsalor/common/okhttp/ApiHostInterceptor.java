package com.dalsalor.common.okhttp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app at another server: when the system property {@code guardian.api} holds a base URL
 * (e.g. http://127.0.0.1:8080), every request for a host ending in ".example" goes to that scheme,
 * host and port instead, with its path and query unchanged. Unset, requests pass as they are.
 * Read on each request, so it can be set after the client is built.
 */
public class ApiHostInterceptor implements Interceptor {

    public static final String PROPERTY = "guardian.api";

    public ApiHostInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String api = System.getProperty(PROPERTY);
        HttpUrl base = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
        HttpUrl url = request.url();
        if (base != null && url.host().endsWith(".example")) {
            HttpUrl target = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
