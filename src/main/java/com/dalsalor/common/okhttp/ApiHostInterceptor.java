package com.dalsalor.common.okhttp;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app at another server: when the system property {@code guardian.api} holds a base URL
 * (e.g. http://127.0.0.1:8080), every request for a host ending in ".example" goes to that scheme,
 * host and port instead, with the same path and query parameters. The query is re-encoded in full:
 * OkHttp leaves characters such as '{' and '}' raw in a query (StatisticsService's JSON "dots"),
 * which a strict server such as com.sun.net.httpserver rejects. Unset, requests pass as they are.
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
        // An unset, empty or unparsable value (HttpUrl.parse gives null) leaves every request as
        // it is.
        HttpUrl base = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
        HttpUrl url = request.url();
        // Suffix match: a.example and b.c.example are both redirected, a host that is exactly
        // "example" is not.
        if (base != null && url.host().endsWith(".example")) {
            // The builder keeps the path and the old query; the query is replaced below only when
            // there is one.
            HttpUrl.Builder target = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port());
            if (url.querySize() > 0) {
                StringBuilder query = new StringBuilder();
                for (int i = 0; i < url.querySize(); i++) {
                    if (i > 0) {
                        query.append('&');
                    }
                    // Names and values come back decoded and are encoded again, e.g. {"a":1}
                    // becomes %7B%22a%22%3A1%7D.
                    query.append(encode(url.queryParameterName(i)));
                    String value = url.queryParameterValue(i);
                    // A null value is a bare name such as ?flag; writing no '=' keeps it apart
                    // from ?flag=.
                    if (value != null) {
                        query.append('=').append(encode(value));
                    }
                }
                target.encodedQuery(query.toString());
            }
            request = request.newBuilder().url(target.build()).build();
        }
        return chain.proceed(request);
    }

    /** Percent-encodes everything but letters, digits and "-_.*" (spaces as %20). */
    private static String encode(String text) throws IOException {
        // URLEncoder writes spaces as '+', which a query decoder may keep as a plus; a literal '+'
        // is already %2B, so only spaces change, e.g. "a b" becomes a%20b.
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
