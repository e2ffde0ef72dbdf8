package com.dalsalor.guardian;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.SpUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import example.gamecenter.ApiServer;
import example.gamecenter.Store;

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

    /**
     * Signs a user in as the app's login does: an account in the server's state, and the user JSON
     * (UserDataBean's fields) stored under "user" in the app's preferences.
     */
    public static Store.User login(String phone) {
        Store.User user = server().store().register(phone, "玩家" + phone.substring(phone.length() - 4));
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("phone", user.phone);
        json.addProperty("nickname", user.nickname);
        json.addProperty("token", user.token);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "user", json.toString());
        return user;
    }

    /** The running server, to reach its state ({@code server().store()}). */
    public static ApiServer server() {
        start();
        return server;
    }
}
