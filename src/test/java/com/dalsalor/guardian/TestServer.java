package com.dalsalor.guardian;

import com.dalsalor.common.utils.AppParamsUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import example.gamecenter.ApiServer;

/**
 * Starts the server stand-in (stubs/server) once per class loader, i.e. once per Robolectric
 * sandbox, and points the app at it through the system property "guardian.api"
 * (com.dalsalor.common.okhttp.ApiHostInterceptor). Each test has a new Application, while
 * AppParamsUtils keeps the first one it was given for the life of the class loader: start() hands
 * it the current test's Application.
 */
public final class TestServer {

    private static ApiServer server;
    private static String url;

    private TestServer() {
    }

    /** Idempotent; sets "guardian.api" on every call, since other sandboxes may have changed it. */
    public static synchronized String start() {
        if (server == null) {
            ApiServer started = new ApiServer();
            try {
                url = started.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server = started;
        }
        System.setProperty("guardian.api", url);
        try {
            Field context = AppParamsUtils.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    /** The running server, to reach its state ({@code server().store()}). */
    public static ApiServer server() {
        start();
        return server;
    }
}
