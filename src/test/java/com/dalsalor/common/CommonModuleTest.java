/*
 * Robolectric tests for the common module's database managers, its OkHttp wrapper, GET request
 * building and the signing helpers. TestServer.start() runs before each test. The download test
 * follows AppParamsUtils.getDonwloadCount as tasks and sub-packages are stored. The HTTP test
 * sends real GETs through call(), which polls until a listener callback arrives and idles the main
 * looper between polls, because success is delivered there.
 */
package com.dalsalor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.request.CommonRequest;
import com.dalsalor.common.okhttp.request.RequestParams;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.TestServer;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.TreeMap;

import okhttp3.Request;

/** The common module's rules that the jobs rest on: local tables, the HTTP client, requests, signing. */
@RunWith(RobolectricTestRunner.class)
public class CommonModuleTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void downloadsCountAsDoneOnlyWhenAllInstalledAndNoSubPackageWaits() {
        DownloadTaskManager tasks = new DownloadTaskManager();
        // An empty task table counts as done, so the method returns true when there are no tasks
        // at all.
        assertTrue("no tasks at all", AppParamsUtils.getDonwloadCount());

        DownloadTask task = new DownloadTask();
        task.setId(7);
        // The game id is a string, matched later against the sub-package's pfgameid; both are
        // "12".
        task.setGameId("12");
        // Per the asserts, status 1 makes the check return false and status 3 makes it return
        // true.
        task.setStatus(1);
        tasks.insertOrReplace(task);
        assertFalse("a task still downloading", AppParamsUtils.getDonwloadCount());

        // The id stays 7, so insertOrReplace overwrites the row instead of adding one, as the size
        // check of 1 confirms.
        task.setStatus(3);
        tasks.insertOrReplace(task);
        assertEquals(1, tasks.loadAll().size());
        assertTrue("the one task is installed", AppParamsUtils.getDonwloadCount());

        SubPackage sub = new SubPackage();
        sub.setPfgameid("12");
        // A sub-package for the same game id turns the result false again, even though the only
        // task is installed.
        new SubPackageManager().insert(sub);
        assertFalse("a sub-package waits", AppParamsUtils.getDonwloadCount());
    }

    @Test
    public void platformIsFoundByItsIdOnly() {
        PlatformManager platforms = new PlatformManager();
        Platform platform = new Platform();
        platform.setId(3L);
        platform.setName("安卓");
        platforms.insertOrReplace(platform);
        // The lookup takes an int while the id was set as the long 3L; id 4 has no row and yields
        // null.
        assertEquals("安卓", platforms.getPlatformById(3).getName());
        assertNull(platforms.getPlatformById(4));
    }

    @Test
    public void responsesReachTheListenerParsedOrAsFailures() throws Exception {
        // With a result class, the JSON body reaches onSuccess already parsed into that type.
        Result parsed = call("https://api.gamecenter.example/index/user/getUserService", UserServiceResult.class);
        assertTrue(parsed.value instanceof UserServiceResult);
        assertEquals(0, ((UserServiceResult) parsed.value).getCode());

        // Without a class, the listener receives the raw body as a String.
        Result raw = call("https://api.gamecenter.example/index/user/getUserService", null);
        assertTrue(((String) raw.value).startsWith("{"));

        // An unknown path goes to onFailure with an IOException, and value stays null.
        Result missing = call("https://api.gamecenter.example/index/no/such", UserServiceResult.class);
        assertNull(missing.value);
        assertTrue(String.valueOf(missing.failure), missing.failure instanceof java.io.IOException);
    }

    @Test
    public void getRequestKeepsParamsInOrderAndEncoded() {
        RequestParams params = new RequestParams();
        params.put("phone", "138 0000");
        params.put("cid", "5");
        Request request = CommonRequest.createGetRequest("https://api.gamecenter.example/a?os=1", params);
        // The params are appended after the query already in the URL, in insertion order rather
        // than sorted, and the space is encoded as %20.
        assertEquals("os=1&phone=138%200000&cid=5", request.url().encodedQuery());
    }

    @Test
    public void signingStringFollowsKeyOrder() {
        // TreeMap keeps its keys sorted, so the joined string comes out alphabetical whatever the
        // put order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("timestamp", "100");
        map.put("appuserid", "8");
        map.put("cid", "5");
        String joined = Esswww.convert(map);
        assertEquals("appuserid=8&cid=5&timestamp=100", joined);
        // Pins the signature of that exact joined string, so any change in joining or key order
        // breaks this check.
        assertEquals("038f9ef916be07673ca661f27851d375", Esswww.stringFromJNI(null, joined));
    }

    /**
     * Filled by the listener callbacks and read after polling; done marks either outcome.
     */
    private static final class Result {
        Object value;
        Object failure;
        boolean done;
    }

    /** Sends one GET through CommonOkHttpClient and waits for the listener on the main looper. */
    private static Result call(String url, Class<?> cls) throws InterruptedException {
        final Result result = new Result();
        DisposeDataListener<Object> listener = new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object responseObj) {
                // Success must be delivered on the main looper, which is why call() idles that
                // looper while it waits.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result.value = responseObj;
                result.done = true;
            }

            @Override
            public void onFailure(Object reasonObj) {
                result.failure = reasonObj;
                result.done = true;
            }
        };
        // The one-argument handle carries no result class, so the listener receives the raw
        // String.
        DisposeDataHandle handle = cls == null ? new DisposeDataHandle(listener) : new DisposeDataHandle(listener, cls);
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, new RequestParams()), handle);
        // Up to 100 rounds of 50ms, about 5 seconds; each round idles the main looper so posted
        // callbacks run.
        for (int i = 0; i < 100 && !result.done; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("answered", result.done);
        return result;
    }
}
