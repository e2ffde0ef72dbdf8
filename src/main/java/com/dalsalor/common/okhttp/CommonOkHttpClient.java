/*
 * All calls share one static client with 30-second timeouts and ApiHostInterceptor, plus one Gson.
 * get and post both go through send, which parses on OkHttp's worker thread and closes the
 * response before posting success or failure; downloadFile streams the body to disk on that thread
 * instead. Every listener callback is posted to the main looper, so listeners run on the UI thread
 * in posting order, with progress posts queued ahead of the final success.
 */
package com.dalsalor.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.okhttp.listener.DisposeDownloadListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's URL-built requests on one shared OkHttpClient. Results reach the handle's
 * listener on the main thread: onSuccess with the body parsed by Gson into the handle's class (or
 * the raw body String when it has none), onFailure with the IOException or parse exception.
 */
public class CommonOkHttpClient {

    private static final int TIME_OUT = 30;

    /**
     * Built once at class load; sharing it reuses connections and the dispatcher's thread pool
     * across all requests.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(new ApiHostInterceptor())
            .build();

    private static final Gson sGson = new Gson();

    /**
     * Blocking call; the caller reads and closes the response.
     */
    public static Response excute(Request request) throws IOException {
        return sClient.newCall(request).execute();
    }

    /**
     * The HTTP method comes from the Request, so get and post take the same path and differ only
     * in name.
     */
    public static void get(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    public static void post(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    private static void send(Request request, final DisposeDataHandle handle) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(handle.mListener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                // Parsing runs here, off the main thread; any exception, including a Gson syntax
                // error, is routed to onFailure.
                try {
                    result = parse(response, handle.mClass);
                } catch (Exception e) {
                    postFailure(handle.mListener, e);
                    return;
                } finally {
                    // The finally block runs on both the early return and the normal path, so the
                    // response is closed before either post; parse has already read the body into
                    // a String.
                    response.close();
                }
                postSuccess(handle.mListener, result);
            }
        });
    }

    private static Object parse(Response response, Class<?> clazz) throws IOException {
        // A non-2xx code becomes an IOException, e.g. a 404 gives "HTTP 404 for <url>", and the
        // body never reaches Gson.
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        // string() reads the whole body into memory and can be called only once per response.
        String body = response.body().string();
        if (clazz == null) {
            return body;
        }
        Object result = sGson.fromJson(body, clazz);
        // Gson returns null for an empty body; turning that into a failure means onSuccess never
        // gets null for a class-typed handle.
        if (result == null) {
            throw new IOException("Empty response for " + response.request().url());
        }
        return result;
    }

    /**
     * Writes the response body to the handle's file path (parent folders are created), reporting
     * percent progress to a DisposeDownloadListener; onSuccess gets the File.
     */
    public static void downloadFile(Request request, final DisposeDataHandle handle) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(handle.mListener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Needs a handle built with the file-path constructor; with mSource null, new File
                // throws NullPointerException.
                File file = new File(handle.mSource);
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                    }
                    writeBody(response.body(), file, handle.mListener);
                } catch (IOException e) {
                    // Removes the partial file so a failed or interrupted download leaves no
                    // truncated file at the path.
                    file.delete();
                    postFailure(handle.mListener, e);
                    return;
                } finally {
                    response.close();
                }
                postSuccess(handle.mListener, file);
            }
        });
    }

    private static void writeBody(ResponseBody body, File file, DisposeDataListener listener) throws IOException {
        File parent = file.getParentFile();
        // If the folders can't be made, FileOutputStream throws FileNotFoundException, an
        // IOException, and the download fails through the caller's catch.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // contentLength is -1 when unknown, and the total > 0 test below then skips progress
        // altogether.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && listener instanceof DisposeDownloadListener) {
                    // Multiply before dividing, in long, to keep precision: done 4096 of total
                    // 8192 gives 409600 / 8192 = 50. Posting only on a change means at most one
                    // post per percent value.
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress((DisposeDownloadListener) listener, progress);
                    }
                }
            }
        }
    }

    private static Handler mainHandler() {
        // A new Handler on each call, but all share the main looper, so callbacks are delivered in
        // the order they were posted.
        return new Handler(Looper.getMainLooper());
    }

    private static void postSuccess(final DisposeDataListener listener, final Object result) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    private static void postFailure(final DisposeDataListener listener, final Exception e) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    private static void postProgress(final DisposeDownloadListener listener, final int progress) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }
}
