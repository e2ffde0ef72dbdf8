package com.dalsalor.guardian;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.DialogEvents;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import example.gamecenter.ApiServer;
import example.gamecenter.Store;

/**
 * Starts the server stand-in (stubs/server) for each test and points the app at it through the
 * system property "guardian.api" (com.dalsalor.common.okhttp.ApiHostInterceptor). Each test has a
 * new Application, while AppParamsUtils keeps the first one it was given for the life of the class
 * loader: start() hands it the current test's Application, and resets the static state of
 * libraries that outlives a test.
 */
public final class TestServer {

    /**
     * These live for the whole class loader; application tells one test from the next.
     */
    private static ApiServer server;
    private static Application application;
    private static String url;

    private TestServer() {
    }

    /**
     * Starts a server with fresh state for each test (a test is known by its new Application);
     * within one test it is idempotent. Sets "guardian.api" on every call.
     */
    public static synchronized String start() {
        Application app = RuntimeEnvironment.getApplication();
        // A different Application means a new test, so the previous server and its state are
        // dropped.
        if (server == null || app != application) {
            if (server != null) {
                server.stop();
            }
            ApiServer started = new ApiServer();
            try {
                url = started.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // These are assigned only after a successful start, so a failed start is tried again
            // on the next call.
            server = started;
            application = app;
            // Glide is set up anew for this test's Application, as at the app's start, in one step: a
            // late image of an earlier test (its decode asks Glide.get on Glide's own threads) finds it
            // set up, rather than setting it up from that test's Application off the main thread.
            synchronized (Glide.class) {
                Glide.tearDown();
                Glide.get(app);
            }
            // Each test is a new start of the app: the newest notice has not been asked for yet,
            // and the screens of earlier tests no longer hear events (a new bus, with the
            // subscriber that the Application registers on start).
            Constant.HAS_REQUEST_NOTICE = false;
            try {
                Field bus = EventBus.class.getDeclaredField("sDefault");
                bus.setAccessible(true);
                // With the default instance cleared, the next use builds a new bus.
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // This must come after the bus reset, so the subscriber is registered on the new bus.
            DialogEvents.register();
        }
        System.setProperty("guardian.api", url);
        try {
            Field context = AppParamsUtils.class.getDeclaredField("context");
            context.setAccessible(true);
            // AppParamsUtils keeps its first context, so it is pointed at this test's Application
            // on every call.
            context.set(null, app);
            // ButterKnife re-enables clicks from a runnable on the main looper, which Robolectric
            // drops between tests: a click at the end of one test would leave the next one deaf.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots of the first test's data folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return url;
    }

    /**
     * Signs a user in through the app's own login screen: an account in the server's state, then its
     * phone and a password typed into LoginActivity and 登录 tapped, until the app holds the user.
     */
    public static Store.User login(String phone) {
        // The nickname is 玩家 plus the last four digits of the phone, e.g. 13800400001 gives
        // 玩家0001. The phone needs at least four characters.
        Store.User user = server().store().register(phone, "玩家" + phone.substring(phone.length() - 4));
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_tel_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret_1");
        login.findViewById(R.id.login_btn).performClick();
        // This gives up to 200 rounds of 50 ms of looper time and a 20 ms sleep, until the app's
        // token is the account's token.
        for (int i = 0; i < 200 && !user.token.equals(AppParamsUtils.getToken()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A sign-in that never lands fails here rather than later in the test.
        if (!user.token.equals(AppParamsUtils.getToken())) {
            throw new IllegalStateException("sign-in failed for " + phone);
        }
        return user;
    }

    /** A game recharge of the user, paid the way only a test can (Store.payOrder). */
    public static Store.Order paidRecharge(Store.User user, int gameId, String account, String amount) {
        Store store = server().store();
        Store.Order o = new Store.Order();
        o.id = "T" + store.newId();
        o.userId = user.id;
        // Type "1" is a game recharge, and only these are the recharges counted toward grade (see
        // UserCentreTest).
        o.type = "1";
        o.payType = "支付宝";
        o.amount = amount;
        o.money = amount;
        o.gameId = gameId;
        // The game must exist in the store, because its platform is taken from there.
        o.platformId = store.game(gameId).platformId;
        o.account = account;
        o.time = System.currentTimeMillis();
        store.orders.add(o);
        // The order must already be in the store, because it is paid by id.
        store.payOrder(o.id);
        return o;
    }

    /** Runs the main looper until condition holds, for up to about 5 s (it gives up silently). */
    public static void waitFor(BooleanSupplier condition) {
        // This is up to 100 rounds of 50 ms, about 5 s. When it gives up it returns, so the
        // caller's assert reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The looper runs after each sleep, so results posted back from io threads reach the
            // views.
            ShadowLooper.idleMainLooper();
        }
    }

    /** The running server, to reach its state ({@code server().store()}). */
    public static ApiServer server() {
        // This makes sure the server belongs to the current test even when called before setUp.
        start();
        return server;
    }
}
