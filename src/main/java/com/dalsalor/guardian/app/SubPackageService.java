/*
 * Background service that turns queued SubPackage rows into download tasks and then drives the
 * install step. On its first start it polls the SubPackage table on pollingScheduler's schedule.
 * For each row it asks the server for a package URL, writes a DownloadTask row, and either
 * enqueues the APK download or, for game types "4" and "5", only records the task and posts it.
 * The SubPackage row is then deleted. Download callbacks keep updating the task's status, and when
 * a download finishes the file path is posted under "download_task_install", which install()
 * receives through EventBus to open the system installer. The other subscribers upload records,
 * delete files and send a push-notice request for a download.
 */
package com.dalsalor.guardian.app;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.PeriodicTimer;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.NoticeResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.DownloadRecord;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.android.tpush.XGPushConfig;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubPackageService extends Service {
    /**
     * Non-null only after the first onStartCommand. It also serves as the flag that makes later
     * start commands skip setup.
     */
    private PeriodicTimer pollingScheduler;
    private SubPackageManager subPackageManager;
    private com.jess.arms.di.component.AppComponent appComponent;
    private DownloadItem downloadItem;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky service can receive onStartCommand again on every startService call. Returning
        // early keeps a second EventBus registration and a second poller from being created.
        if (pollingScheduler != null) {
            return START_STICKY;
        }
        // These fields are built here rather than at construction, so every subscriber and the
        // polling task rely on this setup having run first.
        downloadTaskManager = new DownloadTaskManager();
        EventBus.getDefault().register(this);
        disposableMap = new HashMap<>();
        downloadItem = new DownloadItem();
        appComponent = ((com.jess.arms.base.App) getApplicationContext()).getAppComponent();
        subPackageManager = new SubPackageManager();
        pollingScheduler = new PeriodicTimer(2, 1);
        pollingScheduler.start(new Runnable() {
            @Override
            public void run() {
                //Asynchronous request
                Log.e("分包service", "轮询数据库");
                // Each tick loads the whole table. A row is deleted only after a code-0 response
                // with a non-empty URL, so rows that get no URL are requested again on the next
                // tick.
                final List<SubPackage> subPackages = subPackageManager.loadAll();
                for (int i = 0; i < subPackages.size(); i++) {
                    final SubPackage subPackage = subPackages.get(i);
                    // Captured for the callbacks. Whichever branch the response takes, the
                    // response for the last list position posts "get_subpackage".
                    final int index = i;
                    // Each row fires its own request. The call runs on the io scheduler and the
                    // result is handled on the main thread, where the database writes, EventBus
                    // posts and the broadcast happen. In RxJava 2, an exception thrown inside the
                    // success consumer is routed to the error consumer below.
                    appComponent.repositoryManager().obtainRetrofitService(CommonService.class).getSubPackageUrl(subPackage.getUserid(),
                            subPackage.getPfgameid(), subPackage.getPlatformid(), "1")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SubPackageResult>() {
                                @Override
                                public void accept(SubPackageResult subPackageResult) throws Exception {
                                    // A code of 0 with non-empty data means a package URL was
                                    // returned. A non-zero code is handled like a failed request.
                                    if (subPackageResult.getCode() == 0) {
                                        final String data = subPackageResult.getData();
                                        if (!TextUtils.isEmpty(data)) {
                                            // The local file name is the MD5 of the URL plus
                                            // ".apk", so the same URL always maps to the same
                                            // file. UpdateService names its file the same way.
                                            String filePath = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(data) + ".apk";
                                            // The id comes from FileDownloadUtils using the URL
                                            // and path. Receiving the same URL again therefore
                                            // replaces the existing DownloadTask row through
                                            // insertOrReplace instead of adding a new one.
                                            final long taskId = FileDownloadUtils.generateId(data, filePath);
                                            final DownloadTask task = new DownloadTask();
                                            task.setCreateTime(subPackage.getDownload_time());
                                            task.setUrl(data);
                                            task.setPath(filePath);
                                            task.setGameId(subPackage.getGameId());
                                            task.setIcon(subPackage.getIcon());
                                            task.setExtra(subPackage.getExtra());
                                            task.setPfGameId(subPackage.getPfgameid());

                                            // For game types "4" and "5" the row id is the
                                            // pfgameid parsed as an int, so a non-numeric pfgameid
                                            // throws NumberFormatException and ends up in the
                                            // error consumer. These tasks get isGame "4" and
                                            // status 3, are posted under "get_h5_game_url", and
                                            // never reach the download manager.
                                            if ("4".equals(subPackage.getGameType()) || "5".equals(subPackage.getGameType())) {
                                                task.setId(Integer.parseInt(subPackage.getPfgameid()));
                                                task.setIsGame("4");
                                                task.setStatus(3);  //状态
                                                downloadTaskManager.insertOrReplace(task);
                                                EventBus.getDefault().post(task, "get_h5_game_url");
                                            } else {
                                                // Every other type keeps the URL-derived id, is
                                                // stored with isGame "2" and status 6, and is
                                                // enqueued for download below.
                                                task.setId(taskId);
                                                task.setIsGame("2");
                                                task.setStatus(6);
                                                downloadTaskManager.insertOrReplace(task);
                                            }

                                            // The listener mutates the same task object that was
                                            // just stored, so each callback rewrites the whole row
                                            // with insertOrReplace.
                                            IDownloadListener downloadListener = new IDownloadListener() {
                                                @Override
                                                public void startDown(String url, long offset, long total) {
                                                    Log.e("downloadManager", "startDown");
                                                    task.setStatus(1);
                                                    downloadTaskManager.insertOrReplace(task);
                                                }

                                                @Override
                                                public void downding(String url, long offset, long total) {

                                                    // Progress is written only once the total size is
                                                    // known. Offset and total are logged but are not
                                                    // stored on the task.
                                                    if (total != 0) {
                                                        Log.e("downding", offset + " " + total);
                                                        task.setStatus(1);
                                                        downloadTaskManager.insertOrReplace(task);
                                                    }


                                                }

                                                @Override
                                                public void filish(String path, File file) {
                                                    Log.e("downloadManager", "filish");
                                                    // Re-reads the row by absolute file path instead of
                                                    // using the captured task. Status 2 and the APK's
                                                    // package name are set only if the archive parses,
                                                    // but the install event is posted in every case.
                                                    DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath()))
                                                            .unique();
                                                    if (downloadTask != null) {
                                                        PackageManager pm = AppUtils2.getAppContext().getPackageManager();
                                                        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                                                        if (info != null) {
                                                            downloadTask.setPackageName(info.packageName);
                                                            downloadTask.setStatus(2);
                                                            downloadTask.setPath(file.getAbsolutePath());
                                                            downloadTaskManager.insertOrReplace(downloadTask);
                                                        }
                                                    }
                                                    EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                                                }

                                                @Override
                                                public void fail(String url, int code, String msg) {
                                                    // A failure stores status 5. A cancellation leaves
                                                    // the row unchanged.
                                                    task.setStatus(5);
                                                    downloadTaskManager.insertOrReplace(task);

                                                }

                                                @Override
                                                public void canceled(String url) {

                                                }
                                            };
                                            Request request = new Request(data);
                                            request.setListener(downloadListener);
                                            // Only non-"4"/"5" types are enqueued. The broadcast
                                            // that follows carries download type 6, the pfgameid
                                            // and the URL, plus whatever offset and total the new
                                            // task holds, since this code has not set them.
                                            if (!"4".equals(subPackage.getGameType()) && !"5".equals(subPackage.getGameType())) {
                                                YPDownLoadManager.getInstance(AppUtils2.getAppContext()).enqueue(request);
                                                Intent intent = new Intent("com.dalsalor.guardian.download.Boast.Action");
                                                // setPackage limits the broadcast to receivers
                                                // inside this app.
                                                intent.setPackage(getPackageName());
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("Str_DownLoad_Types", 6);
                                                bundle.putString("Game_Id", subPackage.getPfgameid());
                                                bundle.putString("url", data);
                                                bundle.putLong("offset", task.getOffset());
                                                bundle.putLong("total", task.getTotal());
                                                intent.putExtras(bundle);
                                                sendBroadcast(intent);
                                            }
                                            // The row is removed as soon as a URL has been
                                            // obtained, regardless of how the download ends later.
                                            subPackageManager.delete(subPackage);
                                            if (index == subPackages.size() - 1) {
                                                EventBus.getDefault().post(subPackage, "get_subpackage");
                                            }
                                        } else {
                                            //不存在子包，消除菊花
                                            if ("4".equals(subPackage.getGameType()) || "5".equals(subPackage.getGameType())) {
                                                // With no package URL, types "4" and "5" dismiss the
                                                // waiting dialog through "network_close_dialog". The
                                                // SubPackage row stays and is requested again on the
                                                // next tick.
                                                EventBus.getDefault().post("", "network_close_dialog");
                                            }
                                            if (index == subPackages.size() - 1) {
                                                EventBus.getDefault().post(subPackage, "get_subpackage");
                                            }
                                        }
                                    } else {
                                        // On a non-zero code the row is kept, and the listeners
                                        // get the same "get_subpackage" and dialog-close signals
                                        // as in the empty-URL case.
                                        if (index == subPackages.size() - 1) {
                                            EventBus.getDefault().post(subPackage, "get_subpackage");
                                        }
                                        if ("4".equals(subPackage.getGameType()) || "5".equals(subPackage.getGameType())) {
                                            EventBus.getDefault().post("", "network_close_dialog");
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a network or handler error the row is also kept for the
                                    // next tick, and the same completion and dialog-close events
                                    // are posted.
                                    throwable.printStackTrace();
                                    if (index == subPackages.size() - 1) {
                                        EventBus.getDefault().post(subPackage, "get_subpackage");
                                    }
                                    if ("4".equals(subPackage.getGameType()) || "5".equals(subPackage.getGameType())) {
                                        EventBus.getDefault().post("", "network_close_dialog");
                                    }
                                }
                            });
                }
            }
        }, 0, 20, TimeUnit.SECONDS);
        // START_STICKY asks the system to recreate the service after it is killed, which re-runs
        // this setup and restarts polling.
        return START_STICKY;
    }

    /**
     * Shared by the polling callbacks and the subscribers. It stays null until onStartCommand has
     * run.
     */
    private DownloadTaskManager downloadTaskManager;

    private HashMap<String, Disposable> disposableMap;

    /**
     * Handles an APK path posted under "download_task_install", either from this service's
     * download listener or from UpdateService. If a DownloadTask row matches the path, the row is
     * flagged shown-installed with status 2. The method stops with an error toast when the archive
     * cannot be parsed, and when that package is already installed it starts the uninstall and
     * returns. If no row matches, the file is checked as a possible copy of this app. Either way,
     * a file larger than 10 KB is then opened in the system installer.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "download_task_install")
    public void install(String path1) {
        try {
            File file = new File(path1);
            DownloadTask task = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath())).unique();
            if (task != null) {
                task.setShowInstalled(true);
                task.setStatus(2);
                downloadTaskManager.insertOrReplace(task);
                PackageManager packageManager = AppUtils2.getAppContext().getPackageManager();
                PackageInfo info = packageManager.getPackageArchiveInfo(task.getPath(), PackageManager.GET_ACTIVITIES);
                if (info == null) {
                    Toasty.error(getApplicationContext(), "文件有误,请重新下载").show();
                    return;
                } else {
                    // An installed copy is uninstalled first, and this call returns before the
                    // installer is opened for the new file.
                    boolean load = com.dalsalor.guardian.app.utils.AppUtils.isApkInstalled(AppUtils2.getAppContext().getApplicationContext(), info.packageName);
                    if (load) {
                        com.dalsalor.guardian.app.utils.AppUtils.uninstallApp(AppUtils2.getAppContext().getApplicationContext(), info.packageName);
                        return;
                    }
                }

                try {
                    // The task's extra holds DownloadInfo JSON. A parse failure or a null platform
                    // id is caught below and only skips the folder cleanup, not the install.
                    DownloadInfoResult.DownloadInfo downloadInfo = new Gson().fromJson(task.getExtra(), DownloadInfoResult.DownloadInfo.class);
                    // For platform id "14", the TTGameSDK folder at the external storage root is
                    // deleted before installing, and only while external storage is mounted.
                    if (downloadInfo.getPlatformid().equals("14")) {

                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                            File rootPath = Environment.getExternalStorageDirectory();   //获得Android的根路径
                            File folderPath = new File(rootPath, "TTGameSDK");//获得TTGameSDK文件夹的路径

                            if (folderPath.exists()) {    //查看文件夹是否存在
                                FileUtils.deleteDir(folderPath);   //存在则删除
                            } else {
                                LogUtils.e("TT", "文件不存在 ");
                            }

                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {
                // No row matches this path, as with the APK downloaded by UpdateService. If the
                // archive cannot be parsed, info is null and the NullPointerException is caught,
                // which skips the report but still reaches the install step below.
                try {
                    PackageManager packageManager = AppUtils2.getAppContext().getPackageManager();
                    PackageInfo info = packageManager.getPackageArchiveInfo(path1, PackageManager.GET_ACTIVITIES);
                    if (info.packageName.equals(com.dalsalor.guardian.app.utils.AppUtils.getCurrentPackageName())) {
                        // When the APK has this app's own package name, PLUGIN_INIT is reset to
                        // false. The postErrorMessage report then sends version codes, user id,
                        // phone and IMEI fields, subscribed on the io scheduler, with its result
                        // ignored.
                        SpUtils.putBoolean(this, "PLUGIN_INIT", false);

                        String uid = "";
                        String tel = "";
                        if (GuardianApplication.isLoggedIn()) {  //判断是否登录
                            uid = GuardianApplication.getUserData().getId();
                            tel = GuardianApplication.getUserData().getPhone();
                        }

                        // The user fields stay empty when no one is logged in. The IMEI is read
                        // only if READ_PHONE_STATE is granted.
                        String curTel = "";
                        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            curTel = AppParamsUtils.getIMEI();
                        }
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                                .postErrorMessage(AppUtils2.getAppVersionCode() + "", "1",
                                        uid, com.dalsalor.guardian.app.utils.AppUtils.getCurrentVersionCode() + "", curTel,
                                        com.dalsalor.guardian.app.utils.AppUtils.getCurrentPackageName(), tel)
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new Consumer<BaseResult>() {
                                    @Override
                                    public void accept(BaseResult baseResult) throws Exception {

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The file must exist and be larger than 10 * 1024 = 10240 bytes before it is opened.
            // A missing or smaller file only gets the error toast.
            if (file.exists() && FileUtils.getFileLength(file) > 10 * 1024) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= 24) {
                    //7.0及以上
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);//与manifest的authorities一致
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    // Below API 24 the plain file URI is accepted. FLAG_ACTIVITY_NEW_TASK is
                    // required because a Service has no task to start an activity into.
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                startActivity(intent);
            } else {
                Toasty.error(getApplicationContext(), "文件有误,请重新下载").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The data argument is not read. The work runs on a new thread, and nothing is sent unless a
     * user is logged in. The upload carries the channel app names, platform ids JSON, user id and
     * IMEI.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "upload_install_games")
    public void uploadGames(String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String curTel = "";
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        curTel = AppParamsUtils.getIMEI();
                    }
                    if (GuardianApplication.isLoggedIn()) {
                        String channelNames = com.dalsalor.guardian.app.utils.AppUtils.getChannelAppNames();
                        String platformIdsJson = com.dalsalor.guardian.app.utils.AppUtils.getPlatformIdsJson();
                        String uid_ = GuardianApplication.getUserData().getId();
                        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                                .uploadGames("1", AppUtils2.getAppVersionCode() + "",
                                        uid_, channelNames, platformIdsJson, curTel)
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new Consumer<BaseResult>() {
                                    @Override
                                    public void accept(BaseResult baseResult) throws Exception {

                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                } catch (Exception e) {
                    LogUtils.d("", "上传游戏异常" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 安装成功  删除文件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_after_install")
    public void delete(final String path) {
        try {
            // Deletion runs off the main thread, and an empty path or a missing file is skipped.
            // The surrounding try only covers starting the thread, not failures inside it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                            Log.e("xxx", "删除文件");
                        }
                    }
                    LogUtils.e("xxx", "delete=====");
                }
            }).start();
        } catch (Exception e) {
            LogUtils.d("", "delete==e:" + e.getMessage());
        }
    }

    /* 下载游戏时，上传下载记录 */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "post_download_record")
    public void postDownlaodRecord(DownloadRecord downloadRecord) {
        // ASYNC mode delivers this call off the main thread, and no scheduler is set on the
        // request. Only logged-in users post, using the record's own game and channel fields.
        if (GuardianApplication.isLoggedIn()) {
            String uid = GuardianApplication.getUserData().getId();
            appComponent.repositoryManager().obtainRetrofitService(CommonService.class).postDownloadRecord(AppUtils2.getAppVersionCode() + "", "1"
                    , downloadRecord.getPfgameid() + "", downloadRecord.getPlatformid(), uid, downloadRecord.getPfgamename(), downloadRecord.getChannel())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            LogUtils.getInstance();
                            LogUtils.d("post download", baseResult.getMsg());

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /* 下载游戏时，上传下载记录 */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "post_all_download_record")
    public void postAllDownlaodRecord(String uid1) {
        // uid1 is only logged, and the logged-in user's id is sent instead. One record is posted
        // for every stored DownloadTask. If an extra is not DownloadInfo JSON, fromJson returns
        // null or throws, and the outer catch ends the loop, so later tasks are not posted.
        Log.e("postAll", uid1);
        try {
            if (GuardianApplication.isLoggedIn()) {
                String uid = GuardianApplication.getUserData().getId();
                List<DownloadTask> downloadTasks = new DownloadTaskManager().loadAll();
                Gson gson = new Gson();
                for (DownloadTask downloadTask : downloadTasks) {
                    DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(downloadTask.getExtra(), DownloadInfoResult.DownloadInfo.class);
                    appComponent.repositoryManager().obtainRetrofitService(CommonService.class).postDownloadRecord(AppUtils2.getAppVersionCode() + "", "1"
                            , downloadInfo.getPfgameid() + "", downloadInfo.getPlatformid(), uid, downloadInfo.getPfgamename(), downloadInfo.getChannel())
                            .subscribe(new Consumer<BaseResult>() {
                                @Override
                                public void accept(BaseResult baseResult) throws Exception {
                                    LogUtils.getInstance();
                                    LogUtils.d("post download", baseResult.getMsg());

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "wifi_state_change")
    public void onWifiListen(boolean ischange) {
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "game_download_push_message")
    public void gameDownloadPushMessage(DownloadTask downloadTask) {
        try {

            if (downloadTask != null) {
                String userid = "";
                if (GuardianApplication.isLoggedIn()) {
                    userid = GuardianApplication.getUserData().getId();
                }
                Gson gson = new Gson();
                String platformid = "";
                String pfgameid = "";
                // The push token returned by XGPushConfig identifies this device to the notice
                // request.
                String divicesId = XGPushConfig.getToken(AppUtils2.getAppContext());
                LogUtils.d("", "gameDownloadPushMessage===divicesId" + divicesId);
                // Tasks with isGame "2" or "4" store DownloadInfo JSON in extra. All others store
                // ProductNameResult.DataBean JSON, whose type "2" maps to platform "100" and any
                // other type to "200". For example, a DataBean with id 7 and type "3" sends
                // pfgameid "7" and platformid "200".
                if ("2".equals(downloadTask.getIsGame()) || "4".equals(downloadTask.getIsGame())) {
                    DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(downloadTask.getExtra(), DownloadInfoResult.DownloadInfo.class);
                    pfgameid = downloadInfo.getPfgameid() + "";
                    platformid = downloadInfo.getPlatformid();
                } else {
                    ProductNameResult.DataBean dataBean = gson.fromJson(downloadTask.getExtra(), ProductNameResult.DataBean.class);
                    pfgameid = dataBean.getId() + "";
                    if ("2".equals(dataBean.getType())) {
                        platformid = "100";
                    } else {
                        platformid = "200";
                    }
                }

                // The response is parsed as NoticeResult, and every outcome, including a non-zero
                // code, is only logged.
                RequestCenter.gameDownloadPushMessage(pfgameid, platformid,
                        userid, divicesId, new DisposeDataListener() {
                            @Override
                            public void onSuccess(Object responseObj) {
                                onNotice((NoticeResult) responseObj);
                            }

                            // Not an override. onSuccess calls it after casting the response, and
                            // a null response is logged as an error.
                            public void onNotice(NoticeResult responseObj) {
                                if (responseObj != null && responseObj.getCode() == 0) {
                                    LogUtils.d("", "gameDownloadPushMessage===suc");
                                } else {
                                    LogUtils.d("", "gameDownloadPushMessage===err");
                                }
                            }

                            @Override
                            public void onFailure(Object reasonObj) {
                                LogUtils.d("", "gameDownloadPushMessage===err");
                            }
                        }, NoticeResult.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on an earlier onStartCommand having created pollingScheduler and registered this
     * service with EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        pollingScheduler.stop();
    }
}
