/*
 * Process-wide singleton that records an uncaught exception to a timestamped log file and then
 * chains to the previous default handler. init must run first: it stores the application context
 * and installs the handler, and without a context saveCrash skips writing.
 */
package com.dalsalor.common.exception;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to crash/crash-&lt;time&gt;.log in the app's files directory, then hands
 * it on to the handler that was installed before.
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final ExceptionCrashHandler INSTANCE = new ExceptionCrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private ExceptionCrashHandler() {
    }

    public static ExceptionCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The identity check keeps a second init from storing this handler as its own predecessor,
        // which would make uncaughtException call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Saving runs before forwarding, since the previous handler may end the process.
        saveCrash(thread, ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrash(Thread thread, Throwable ex) {
        if (mContext == null) {
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files/crash folder is the fallback.
        File dir = mContext.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "crash");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // One-second resolution: two crashes in the same second share a name, and the later
        // FileWriter overwrites the earlier file.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(now) + ".log";
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, name)));
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
