/*
 * Downloads an APK from the "url" extra of the start intent while showing its progress in
 * notification 1, then hands the file to the install flow. onStartCommand builds the notification
 * titled with the app label and starts a thread running CommonOkHttpClient.downloadFile into an
 * MD5-named file under Constant.DOWNLOAD_PATH. The listener then updates, completes or fails the
 * notification. On success the path is posted under "download_task_install" for
 * SubPackageService.install(), and the service stops itself.
 */
package com.dalsalor.guardian.app;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.okhttp.CommonOkHttpClient;
import com.dalsalor.common.okhttp.listener.DisposeDataHandle;
import com.dalsalor.common.okhttp.listener.DisposeDownloadListener;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;

import java.io.File;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {

    private Handler handler = new Handler();
    private String url;
    /**
     * Time of the last progress refresh, which throttles notification updates.
     */
    private long lastProgressTime = 0;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onstart", "xxx");

        if (intent != null) {
            url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationBuilder = new NotificationCompat.Builder(this);
                ApplicationInfo applicationInfo = null;
                PackageManager package_ = null;
                String name = null;
                try {
                    package_ = getApplicationContext().getPackageManager();
                    applicationInfo = package_.getApplicationInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    applicationInfo = null;
                }
                name = (String) package_.getApplicationLabel(applicationInfo);
                // An empty or null label falls back to an empty title.
                String title = TextUtils.isEmpty(name) ? "" : name;
                notificationBuilder.setContentTitle(title)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setProgress(100, 0, false)
                        .setAutoCancel(true);
                final Request request = new Request.Builder().url(url).build();
                // Uses the same MD5-of-URL naming as SubPackageService, so install() finds a
                // DownloadTask row when that service downloaded the same URL.
                final String filePath = Constant.DOWNLOAD_PATH + File.separator + com.dalsalor.common.download.Request.stringToMD5(url) + ".apk";
                final DisposeDownloadListener listener = new DisposeDownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // 最多每500毫秒刷新一次通知
                        if (System.currentTimeMillis() - lastProgressTime >= 500) {
                            // lastProgressTime starts at 0, so the first callback always
                            // refreshes. After that, a callback 300 ms later is skipped and one
                            // 500 ms later is shown.
                            lastProgressTime = System.currentTimeMillis();
                            notificationBuilder.setProgress(100, progress, false);
                            notificationManager.notify(1, notificationBuilder.build());
                        }

                    }

                    @Override
                    public void onSuccess(Object responseObj) {
                        notificationBuilder.setContentText("Download complete")
                                .setProgress(0, 0, false);
                        notificationManager.notify(1, notificationBuilder.build());
                        // The final notify is immediately followed by cancel, so no completion
                        // notice is left on screen.
                        notificationManager.cancel(1);
                        EventBus.getDefault().post(filePath, "download_task_install");
                        stopSelf();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        notificationBuilder.setContentText("下载失败")
                                .setProgress(0, 0, false);
                        notificationManager.notify(1, notificationBuilder.build());
                        // On failure the notification stays with the failure text, and only the
                        // service stops.
                        stopSelf();
                    }
                };

                notificationManager.notify(1, notificationBuilder.build());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CommonOkHttpClient.downloadFile(request, new DisposeDataHandle(listener, filePath));
                    }
                }).start();

            }
        }

        // A null intent or empty url starts nothing, and the default start mode is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
