/*
 * Copies an asset file or a whole asset folder tree to a filesystem path on a background thread,
 * then reports the result on the main thread through a callback. The worker thread sets the shared
 * isSuccess flag, runs the recursive copyAssetsToDst, and then posts a SUCCESS or FAILED message
 * that carries the callback to the main-looper handler, which calls onSuccess or onFailed. The
 * file also has static window helpers that dim the window and read the screen size in pixels.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * description ： Assets文件操作工具类
 */

public class AssetsUtils {
    /**
     * Created lazily by getInstance and keeps the context from the first call; later calls return
     * it unchanged, even with another context.
     */
    private static AssetsUtils instance;
    private static final int SUCCESS = 1;
    private static final int FAILED = 0;
    private Context context;
    /**
     * Written by copyAssetsToDst on any exception and read by the worker once the walk ends.
     */
    private volatile boolean isSuccess;
    /**
     * Holds the message of the most recent exception caught during a copy; the callback gets a
     * fixed text instead.
     */
    private String errorStr;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread posts the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null callback means the message is handled with no effect.
            if (msg.what == SUCCESS && msg.obj != null) {
                ((FileOperateCallback) msg.obj).onSuccess();
            }
            if (msg.what == FAILED && msg.obj != null) {
                ((FileOperateCallback) msg.obj).onFailed("copy文件失败");
            }
        }
    };

    public static AssetsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AssetsUtils(context);
        }
        return instance;
    }

    private AssetsUtils(Context context) {
        this.context = context;
    }

    /**
     * 把assets目录下的所有东西复制到存储卡中
     *
     * @param srcPath  要复制的路径名
     * @param sdPath   复制到的路径（包括sd卡）
     * @param callback
     */
    public void copyAssetsToSD(final String srcPath, final String sdPath, final FileOperateCallback callback) {
        // Asset reads and file writes block, so the walk runs off the calling thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Any file of the walk that fails clears the flag, and nothing sets it again.
                isSuccess = true;
                copyAssetsToDst(context, srcPath, sdPath);
                if (isSuccess) {
                    // The callback travels in msg.obj so that handleMessage can cast it back.
                    Message msg = handler.obtainMessage(SUCCESS);
                    msg.obj = callback;
                    msg.sendToTarget();
                } else {
                    Message msg = handler.obtainMessage(FAILED);
                    msg.obj = callback;
                    msg.sendToTarget();
                }
            }
        });
        thread.start();
    }

    /**
     * 把所有的assets中的文件全部拷贝到SDcard中
     *
     * @param context
     * @param srcPath 要复制的路径名
     * @param sdPath  复制到的路径（包括sd卡）
     */
    private void copyAssetsToDst(Context context, String srcPath, String sdPath) {
        try {
            //得到assets下一级目录的所有的文件名和文件夹名，如无数据返回长度为0的数组
            String[] fileNames = context.getAssets().list(srcPath);
            // list returns an empty array both for a file and for a folder with no entries, so
            // both take the file branch; opening a folder path there throws and clears the flag.
            if (fileNames.length > 0) {//如果是目录
                File file = new File(sdPath);
                //如存在文件夹则不创建
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // For the assets root, names are used bare so no leading separator is added;
                    // for example, srcPath "fonts", fileName "a.ttf" and sdPath "/x" recurse with
                    // "fonts/a.ttf" and "/x/a.ttf".
                    if (!srcPath.equals("")) {//如果是目录，有多层目录的情况
                        copyAssetsToDst(context, srcPath + File.separator + fileName, sdPath + File.separator + fileName);
                    } else {//如果是顶层目录
                        copyAssetsToDst(context, fileName, sdPath + File.separator + fileName);
                    }
                }
            } else {//如果是文件
                // Any existing file is overwritten; its parent folder was made by the caller's
                // folder branch.
                File file = new File(sdPath);
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    // Only byteCount bytes are written, because the last read can fill just part
                    // of the 1024-byte buffer.
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    /**
     * 设置背景灰暗度
     *
     * @param activity 当前Activity
     * @param bgAlpha  灰暗度(0~1)
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An exact value of 1 clears the dim-behind flag; any other value sets it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Edits to lp take effect only once the params are passed back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    public static final int getWindowsWidth(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        // Fills metric with the default display's size in pixels; getWindowsHeight reads the same
        // metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        return width;
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    public static final int getWindowsHeight(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;  // 屏幕高度（像素）
        return height;
    }


}
