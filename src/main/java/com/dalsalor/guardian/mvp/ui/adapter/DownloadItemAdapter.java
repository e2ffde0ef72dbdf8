/*
 * Binds each row of a download popup list: it fills in discount or points text and the platform
 * icon, and drives a DownloadProgressButton whose state follows that row's download. A row with no
 * download URL asks CommonService for a sub-package and records a local SubPackage reservation. A
 * row with a URL builds a DownloadTask keyed by a file path and id derived from the URL, restores
 * the stored status onto the button, and attaches or enqueues a YPDownLoadManager request. That
 * request's IDownloadListener writes progress back to the database. Button clicks then pause,
 * start, resume, install or launch through broadcasts, EventBus topics and the download manager,
 * and all of them share one task object per bind.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.dao.SubPackageDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.ContextUtils;
import com.dalsalor.guardian.mvp.model.DownloadRecord;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 下载列表弹窗Item
 */
public class DownloadItemAdapter extends BaseQuickAdapter<DownloadInfoResult.DownloadInfo, BaseViewHolder> {
    /**
     * Stores DownloadTask rows. The restore at bind time, the listener callbacks that save
     * progress, and the click handler all read and write through this one instance.
     */
    private DownloadTaskManager downloadTaskManager;
    /**
     * Stores SubPackage reservations for rows that have no download URL. Lookups match on user id,
     * channel, platform id and pfgame id together, except the delete after a download starts,
     * which matches on platform and pfgame id only.
     */
    private SubPackageManager subPackageManager;

    /**
     * gameId and iconUrl are not shown in the row. They are copied onto each new SubPackage and
     * DownloadTask built in bindItem.
     */
    private String gameId;
    private String iconUrl;//游戏图标
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    private Context context;

    private HashMap<String, Platform> platforms;
    private String channel;
    /**
     * Compared only against "1" and "2" in the discount branch of bindItem. "1" allows the points
     * label, and "2" makes the points block invisible.
     */
    private String showMode;
    /**
     * Pattern "0" prints a whole number with no fraction digits. For example, 5.0 prints as "5"
     * and 12.6 rounds to "13".
     */
    DecimalFormat integerFormat = new DecimalFormat("0");
    private HashMap<String, IDownloadListener> downloadListeners = new HashMap<>();

    /**
     * BaseQuickAdapter calls this once for each row it binds. All row work is done in bindItem.
     */
    @Override
    protected void convert(BaseViewHolder helper, DownloadInfoResult.DownloadInfo item) {
        bindItem(helper, item);
    }

    /**
     * The application context must be a com.jess.arms.base.App, because the cast below fails with
     * a ClassCastException otherwise. The row layout is not taken from layoutResId. The multi-type
     * delegate picks it from each item's strong_push value.
     */
    public DownloadItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DownloadInfoResult.DownloadInfo> data, String gameId,
                               HashMap<String, Platform> platforms, String iconUrl, String channel, String showMode) {
        super(data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.showMode = showMode;
        this.iconUrl = iconUrl;
        this.context = context;
        this.gameId = gameId;
        this.channel = channel;
        this.platforms = platforms;
        subPackageManager = new SubPackageManager();
        downloadTaskManager = new DownloadTaskManager();
        // The view type is the raw strong_push value. This means bindItem's switch on
        // getItemViewType sees the same 1 or 2 that chose the layout: 1 gives popup_item_download
        // and 2 gives popup_item_download_recommend.
        setMultiTypeDelegate(new MultiTypeDelegate<DownloadInfoResult.DownloadInfo>() {
            @Override
            protected int getItemType(DownloadInfoResult.DownloadInfo item) {
                return item.getStrong_push();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.popup_item_download)
                .registerItemType(2, R.layout.popup_item_download_recommend);
    }

    /**
     * Fills one recycled row in four steps: layout-specific tags, shared labels and icon, discount
     * or points text, then the button logic chosen by item.getStatus(). Every visible property is
     * set on each pass, because a recycled row may still show an earlier item's values.
     */
    protected void bindItem(BaseViewHolder holder, final DownloadInfoResult.DownloadInfo item) {
        switch (holder.getItemViewType()) {
            case 1:
                break;
            case 2:
                // Only the recommend layout contains tag_item_recommend, so it is looked up only
                // for view type 2. The explain list is shown on a single line and hidden when it
                // is null or empty.
                TagContainerView tag_item_recommend = holder.getView(R.id.tag_item_recommend);
                if (item.getExplain() != null && item.getExplain().size() > 0) {
                    tag_item_recommend.setVisibility(View.VISIBLE);
                    tag_item_recommend.setMaxLines(1);
                    tag_item_recommend.setTags(item.getExplain());
                } else {
                    tag_item_recommend.setVisibility(View.GONE);
                }
                break;
        }
        ImageView imageView = holder.getView(R.id.iv_game_icon);
        final DownloadProgressButton progressButton = holder.getView(R.id.progress_bar_download_item);

        // Lets the adapter's item-child click listener receive clicks on the whole row area.
        holder.addOnClickListener(R.id.layout_download_activity);

        // A discount string is a fraction multiplied by ten. For example, "0.8" becomes 8.0, which
        // ConvertUtils.FloatToString formats before "折" is appended. A non-empty value that is not
        // a number makes Float.valueOf throw a NumberFormatException, and nothing here catches it.
        if (!TextUtils.isEmpty(item.getFrist_discount())) {
            holder.setText(R.id.tv_game_frist_rebate, ConvertUtils.FloatToString(Float.valueOf(item.getFrist_discount()) * 10) + "折");
        }
        if (!TextUtils.isEmpty(item.getRefill_discount())) {
            holder.setText(R.id.tv_game_rebate, ConvertUtils.FloatToString(Float.valueOf(item.getRefill_discount()) * 10) + "折");
        }
        // Glide is given the current activity as its context when one exists, otherwise the
        // application. An empty icon URL skips loading and sets the default icon directly.
        if (!TextUtils.isEmpty(item.getPlatformicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() != null ? appComponent.appManager().getCurrentActivity() : appComponent.application(),
                    GlideImageConfig
                            .builder()
                            .url(item.getPlatformicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(imageView)
                            .build());
        } else {
            imageView.setImageResource(R.mipmap.icon_game_default);
        }
        holder.setText(R.id.tv_download_name, item.getPfgamename())
                .setText(R.id.tv_platform_name, item.getPlatformname());
        // show_discount == 1 keeps the discount text set above and only adjusts the points
        // widgets. Any other value replaces that text with per-yuan points.
        if (item.getShow_discount() == 1) {
            // Points appear only when returnscore is non-zero and showMode is "1". For example,
            // returnscore 30 shows "30积分".
            if (item.getReturnscore() != 0 && "1".equals(showMode)) {
                holder.getView(R.id.tv_game_platform_integral).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_game_platform_integral, item.getReturnscore() + "积分");
            } else {
                holder.getView(R.id.tv_game_platform_integral).setVisibility(View.GONE);
            }
            // INVISIBLE, used for showMode "2", hides the points block but keeps its space, so the
            // row layout does not shift. GONE would remove the space.
            if (!"2".equals(showMode)) {
                holder.getView(R.id.ll_integration).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_integration).setVisibility(View.INVISIBLE);
            }
        } else {
            // This branch writes into the same two TextViews that the discount lines above filled,
            // so its text replaces theirs. In BaseViewHolder, setGone(id, true) makes the view
            // visible. A rebate of "0.050" times 100 is 5.0, which shows as "每充1元送5积分". Empty
            // values and "0.000" hide the line.
            if (!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())) {
                holder.setGone(R.id.ll_game_frist_rebate, true);
                holder.setText(R.id.tv_game_frist_rebate, "每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
            } else {
                holder.setGone(R.id.ll_game_frist_rebate, false);
            }
            if (!TextUtils.isEmpty(item.getRebate()) && !"0.000".equals(item.getRebate())) {
                holder.setGone(R.id.ll_game_rebate, true);
                holder.setText(R.id.tv_game_rebate, "每充1元送" + integerFormat.format(Float.valueOf(item.getRebate()) * 100) + "积分");
            } else {
                holder.setGone(R.id.ll_game_rebate, false);
            }
        }
        // Status 2 gives an enabled button that only reports to the adapter's child click
        // listener. Status 3 gives a disabled button with hint-colored text and no listener. Any
        // other status runs the reservation or download logic below.
        if (item.getStatus() == 2) {
            progressButton.setEnabled(true);
            holder.addOnClickListener(R.id.progress_bar_download_item);
        } else if (item.getStatus() == 3) {
            progressButton.setEnabled(false);
            progressButton.setTextColor(context.getResources().getColor(R.color.text_hint));
        } else {
            holder.addOnClickListener(R.id.progress_bar_download_item);
            progressButton.setEnabled(true);
            // The button is reset to state 0 before either branch decides the real state. Without
            // this, a recycled button would keep the state of the row it showed before.
            progressButton.setState(0);

            // Without a URL, the button shows "等待中" (waiting) when a reservation row exists,
            // otherwise "下载" (download). A click then asks the server to prepare the package
            // instead of downloading.
            if (TextUtils.isEmpty(item.getDownload_url())) { //下载链接为空
                //已预约
                if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq(item.getUserid()),
                        SubPackageDao.Properties.Channel.eq(item.getChannel()),
                        SubPackageDao.Properties.Platformid.eq(item.getPlatformid()),
                        SubPackageDao.Properties.Pfgameid.eq(item.getPfgameid())).count() == 1) {
                    progressButton.setCurrentText("等待中");
                } else {
                    progressButton.setCurrentText("下载");
                }
                progressButton.setBackgroundResource(R.drawable.open_app_bg);
                progressButton.setOnClickListener(new PerfectClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // For platform id "14" only, a TTGameSDK folder at the root of mounted
                        // external storage is deleted before the request. The same step runs
                        // before a direct download further down.
                        if (item.getPlatformid().equals("14")) {
                            LogUtils.e("TT", "TT删除渠道文件夹");
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                                if (file.exists()) {
                                    LogUtils.e("TT", "存在 " + file.getAbsolutePath());
                                    com.dalsalor.common.utils.FileUtils.deleteDir(file);
                                    LogUtils.e("TT", "开始删除TT文件夹");
                                } else {
                                    LogUtils.e("TT", "文件不存在 ");
                                }
                            }
                        }
                        // The button stays disabled while the request is in flight, which blocks
                        // repeat clicks. Each of the three outcomes below (code 0, any other code,
                        // network error) enables it again.
                        progressButton.setEnabled(false);
                        // Sends user id, pfgame id and platform id as strings, the game name, the
                        // fixed "1" and Constant.imei. The call runs on the RxJava io scheduler,
                        // and its results come back on the Android main thread, so the callbacks
                        // can touch views.
                        appComponent.repositoryManager().obtainRetrofitService(CommonService.class)
                                .getSubPackage(item.getUserid(), item.getPfgameid() + "", item.getPlatformid() + "",
                                        item.getPfgamename(), "1", Constant.imei)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.functions.Consumer<SubPackageResult>() {
                                               @Override
                                               public void accept(SubPackageResult subPackageResult) throws Exception {
                                                   //改变游戏订阅状态
                                                   if (subPackageResult.getCode() == 0) {
                                                       List list = subPackageManager.getQueryBuilder()
                                                               .where(SubPackageDao.Properties.Userid.eq(item.getUserid()),
                                                                       SubPackageDao.Properties.Channel.eq(item.getChannel()),
                                                                       SubPackageDao.Properties.Platformid.eq(item.getPlatformid()),
                                                                       SubPackageDao.Properties.Pfgameid.eq(item.getPfgameid())).list();
                                                       // The new reservation keeps the whole item as text
                                                       // in extra, plus the time, icon and game id. The
                                                       // button then moves to state 6 with "等待中".
                                                       if (list.size() == 0) {
                                                           SubPackage subPackage = new SubPackage();
                                                           subPackage.setChannel(item.getChannel());
                                                           subPackage.setDownload_url(item.getDownload_url());
                                                           subPackage.setPfgameid(item.getPfgameid() + "");
                                                           subPackage.setPlatformid(item.getPlatformid() + "");
                                                           subPackage.setPfgamename(item.getPfgamename());
                                                           subPackage.setPlatformname(item.getPlatformname());
                                                           subPackage.setExtra(item.toString());
                                                           subPackage.setUserid(item.getUserid());
                                                           subPackage.setDownload_time(System.currentTimeMillis());
                                                           subPackage.setIcon(iconUrl);
                                                           subPackage.setGameId(gameId);
                                                           subPackage.setGameType("2");
                                                           subPackageManager.insert(subPackage);
                                                           progressButton.setState(6);
                                                           progressButton.setCurrentText("等待中");
                                                       } else {
                                                           // A reservation already exists, so nothing is
                                                           // inserted. The toast tells the user the download is
                                                           // in progress and to check My Downloads.
                                                           Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                                                       }

                                                       // Posted after every code 0 result, whether or not a
                                                       // row was inserted. Subscribers receive the download
                                                       // record and then the request to open the download
                                                       // screen.
                                                       EventBus.getDefault().post(new DownloadRecord(item.getPfgameid() + "", item.getPlatformid(), item.getPfgamename(), item.getChannel()), "post_download_record");
                                                       EventBus.getDefault().post("", "to_download_activity");

                                                       progressButton.setEnabled(true);
                                                   } else {
                                                       // For a non-zero code, an existing local reservation
                                                       // is treated as success: the toast shows and the app
                                                       // navigates to the download screen. Otherwise the
                                                       // server's message is shown.
                                                       if (subPackageManager.getQueryBuilder()
                                                               .where(SubPackageDao.Properties.Userid.eq(item.getUserid()),
                                                                       SubPackageDao.Properties.Channel.eq(item.getChannel()),
                                                                       SubPackageDao.Properties.Platformid.eq(item.getPlatformid()),
                                                                       SubPackageDao.Properties.Pfgameid.eq(item.getPfgameid())).list().size() > 0) {
                                                           Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                                                           // 跳转到下载界面
                                                           EventBus.getDefault().post("", "to_download_activity");
                                                       } else {
                                                           Toast.makeText(context.getApplicationContext(), subPackageResult.getMsg(), Toast.LENGTH_SHORT).show();
                                                       }
                                                       progressButton.setEnabled(true);
                                                   }
                                               }
                                           },
                                        new io.reactivex.functions.Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // A network error leaves local reservations
                                                // unchanged. It only logs the error, shows "网络异常"
                                                // (network error) and enables the button again.
                                                throwable.printStackTrace();
                                                Toasty.error(context.getApplicationContext(), "网络异常").show();
                                                progressButton.setEnabled(true);
                                            }
                                        });
                    }
                });
            } else { //下载链接不为空
                // The target file name is the MD5 of the URL plus ".apk" under
                // Constant.DOWNLOAD_PATH, so the same URL always maps to the same path on every
                // bind.
                final String url = item.getDownload_url();
                final String path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk";
                // FileDownloadUtils.generateId returns the same id for the same url and path. This
                // id is the key the restore step and the launch click use to find this row's
                // stored DownloadTask.
                final long id = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path);
                // A new task object is built on every bind rather than loaded from the database.
                // The listener and click handler capture it, and each insertOrReplace with this id
                // overwrites the stored row. Its progress, offset and total start unset until a
                // callback or click fills them.
                final DownloadTask task = new DownloadTask();
                task.setId(id);
                task.setUrl(url);
                task.setPath(path);
                task.setIcon(iconUrl);
                task.setExtra(item.toString());
                task.setGameId(gameId);
                task.setIsGame("2");
                task.setPfGameId(item.getPfgameid() + "");
                task.setCreateTime(System.currentTimeMillis());
                LogUtils.d(TAG, "item.toString()==" + item.toString());
                // The download manager calls this listener. Only the text updates go through
                // runOnUiThread, and only when the context is an Activity. setState, setProgress
                // and the database writes run on the calling thread.
                IDownloadListener listener = new IDownloadListener() {
                    @Override
                    public void startDown(String url, long offset, long total) {
                        // Marks the task as running (status 1) with the starting offset and total,
                        // and saves it. A restore after a rebind then shows "暂停" (pause) and
                        // reattaches.
                        if (context != null && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressButton.setCurrentText("等待中");
                                }
                            });
                        }
                        progressButton.setState(1);
                        task.setStatus(1);
                        task.setOffset(offset);
                        task.setTotal(total);
                        downloadTaskManager.insertOrReplace(task);
                    }

                    @Override
                    public void downding(String url, long soFarBytes, final long totalBytes) {
                        // Updates are skipped while totalBytes is 0, which avoids dividing by
                        // zero. Bytes are multiplied by 100 before the division so the integer
                        // result is not truncated: 2,500,000 of 10,000,000 gives 250,000,000 /
                        // 10,000,000 = 25.
                        if (totalBytes != 0) {
                            LogUtils.d(TAG, "downding========");
                            final int progress = (int) ((soFarBytes * 100) / totalBytes);
                            if (context != null && context instanceof Activity) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressButton.setCurrentText("暂停");
                                        progressButton.setProgress(progress);
                                    }
                                });
                            }
                            progressButton.setState(1);
                            task.setProgress(progress);
                            task.setStatus(1);
                            task.setOffset(soFarBytes);
                            task.setTotal(totalBytes);
                            downloadTaskManager.insertOrReplace(task);
                        }
                    }

                    @Override
                    public void filish(String url, File file) {
                        LogUtils.e("downloadManager", "filish");
                        if (context != null && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressButton.setState(2);
                                    progressButton.setCurrentText("安装");
                                    progressButton.setBackgroundResource(R.drawable.charge_tv_bg1);
                                }
                            });
                        }

                        DownloadTask downloadTask = (DownloadTask)
                                downloadTaskManager.getQueryBuilder()
                                        .where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath()))
                                        .unique();
                        if (downloadTask != null) {
                            // The push-message event is posted before the APK is inspected. This
                            // means it fires even when the archive cannot be parsed.
                            EventBus.getDefault().post(downloadTask, "game_download_push_message");
                            PackageManager pm = ContextUtils.getContext().getPackageManager();
                            // The package name is read from the downloaded archive so the launch
                            // click can start the app later. If getPackageArchiveInfo returns
                            // null, the row is not updated to status 2 and no install prompt is
                            // posted.
                            PackageInfo info = pm.getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                            if (info != null) {
                                downloadTask.setPackageName(info.packageName);
                                downloadTask.setStatus(2);
                                downloadTask.setPath(file.getAbsolutePath());
                                //避免重复提示安装
                                if (!downloadTask.getShowInstalled()) {
                                    // showInstalled is set and saved before the install event is
                                    // posted. A later finish callback for the same path then only
                                    // saves the row and does not prompt again.
                                    downloadTask.setShowInstalled(true);
                                    LogUtils.e("insert", "true");
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                    EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                                } else {
                                    LogUtils.e("insert", "false");
                                    downloadTaskManager.insertOrReplace(downloadTask);
                                }
                            }
                        }
                    }


                    @Override
                    public void fail(String url, int reason, String exception) {
                        if (context != null && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressButton.setState(5);
                                    progressButton.setCurrentText("下载失败");
                                }
                            });
                        }
                        task.setStatus(5);
                        downloadTaskManager.insertOrReplace(task);
                    }

                    @Override
                    public void canceled(String url) {

                    }

                };
                //设置下载进度
                try {
                    // Looks up the stored row by the URL-derived id. Any exception thrown during
                    // the lookup or the state switch is caught below and shown as a single toast.
                    DownloadTask downloadTask = (DownloadTask) downloadTaskManager.getQueryBuilder()
                            .where(DownloadTaskDao.Properties.Id.eq(id))
                            .unique();
                    if (downloadTask != null) {
                        int status = downloadTask.getStatus();
                        long orffset = downloadTask.getOffset();
                        long total = downloadTask.getTotal();
                        LogUtils.e(TAG, "status==" + status + ",orffset==" + orffset + ",total==" + total + ",packageName==" + downloadTask.getPackageName());
                        // Stored status maps to the button as follows: 0 and 4 are "下载", 1 is
                        // running, 2 is ready to install, 3 is "启动" (launch), 5 is failed, 6 is
                        // waiting and 7 is paused. Other values leave the state 0 set earlier.
                        switch (status) {
                            case 0:
                            case 4:
                                progressButton.setState(0);
                                progressButton.setCurrentText("下载");
                                progressButton.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 1:
                                // A running download may outlive the view that started it.
                                // Rebinding therefore points the manager's existing task at this
                                // new listener and button, or enqueues a new request if the
                                // manager no longer knows the URL.
                                if (context != null && context instanceof Activity) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressButton.setState(1);
                                            progressButton.setCurrentText("暂停");
                                        }
                                    });
                                }
                                if (YPDownLoadManager.getInstance(ContextUtils.getContext()).isExistTask(task.getUrl())) {
                                    LogUtils.e("xxxm", "exist");
                                    YPDownLoadManager.getInstance(ContextUtils.getContext()).resetListner(task.getUrl(), listener);
                                } else {
                                    LogUtils.e("xxxm", "not exist");
                                    Request request = new Request(task.getUrl());
                                    request.setApkName(item.getGamename());
                                    request.setListener(listener);
                                    YPDownLoadManager.getInstance(ContextUtils.getContext()).enqueue(request);
                                }
                                break;
                            case 2: //安装
                                // A stored install state is trusted only if the APK file still
                                // exists. If the file is gone, the button drops back to "下载".
                                if (new File(downloadTask.getPath()).exists()) {
                                    progressButton.setState(2);
                                    progressButton.setCurrentText("安装");
                                    progressButton.setBackgroundResource(R.drawable.charge_tv_bg1);
                                } else {  //文件丢失
                                    progressButton.setState(0);
                                    progressButton.setCurrentText("下载");
                                }
                                break;
                            case 3: //打开
                                progressButton.setState(3);
                                progressButton.setCurrentText("启动");
                                progressButton.setBackgroundResource(R.drawable.open_app_bg);
                                break;

                            case 5:
                                progressButton.setState(5);
                                progressButton.setCurrentText("下载失败");
                                break;
                            // Waiting rows are reattached or re-enqueued just like running ones,
                            // so a queued download keeps updating the newly bound button.
                            case 6:
                                progressButton.setState(6);
                                progressButton.setCurrentText("等待中");
                                if (YPDownLoadManager.getInstance(ContextUtils.getContext()).isExistTask(task.getUrl())) {
                                    YPDownLoadManager.getInstance(ContextUtils.getContext()).resetListner(task.getUrl(), listener);
                                } else {
                                    Request request = new Request(task.getUrl());
                                    request.setApkName(item.getGamename());
                                    request.setListener(listener);
                                    YPDownLoadManager.getInstance(ContextUtils.getContext()).enqueue(request);
                                }
                                break;
                            // Shows the paused progress from the stored offset and total:
                            // 4,000,000 of 10,000,000 gives 100 * 4,000,000 / 10,000,000 = 40. A
                            // zero total leaves the progress untouched. Unlike states 1 and 6, the
                            // listener is reset without checking that the manager still has the
                            // task.
                            case 7:
                                progressButton.setState(7);
                                if (total != 0L) {
                                    progressButton.setProgress(100 * orffset / total);
                                }
                                progressButton.setCurrentText("继续");
                                YPDownLoadManager.getInstance(ContextUtils.getContext()).resetListner(task.getUrl(), listener);
                                break;
                        }
                    } else {
                        // No stored row means this URL has never been started, so the button shows
                        // a plain "下载".
                        progressButton.setState(0);
                        progressButton.setCurrentText("下载");
                        progressButton.setBackgroundResource(R.drawable.open_app_bg);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "e==" + e.getMessage());
                    // The toast asks the user to delete the download and retry. The click listener
                    // below is still attached.
                    Toast.makeText(context.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
                }
                // The handler works on the url, path, id and task captured from this bind. A click
                // while the state is 6 (waiting) matches no branch and does nothing.
                progressButton.setOnClickListener(new View.OnClickListener() {//进度条按钮点击
                    @Override
                    public void onClick(View v) {
                        // The button state, not the stored status, decides the action. 1 pauses
                        // the download, 0, 5 or 7 starts, retries or resumes it, 2 asks for install and 3
                        // launches the app.
                        if (progressButton.getState() == 1) {//暂停下载
                            // Pausing cancels the manager's task and saves status 7. It then
                            // broadcasts type 7 with the offset and total that the listener last
                            // wrote into the captured task.
                            YPDownLoadManager.getInstance(ContextUtils.getContext()).cancel(task.getUrl());
                            progressButton.setState(7);
                            progressButton.setCurrentText("继续");
                            task.setStatus(7);
                            downloadTaskManager.insertOrReplace(task);
                            // setPackage limits the broadcast to receivers in this app's own
                            // package.
                            Intent intent = new Intent("com.dalsalor.guardian.download.Boast.Action");
                            intent.setPackage(context.getPackageName());
                            Bundle bundle = new Bundle();
                            bundle.putInt("Str_DownLoad_Types", 7);
                            bundle.putString("Game_Id", item.getPlatformid());
                            bundle.putString("url", url);
                            bundle.putLong("offset", task.getOffset());
                            bundle.putLong("total", task.getTotal());
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);
                        } else if (progressButton.getState() == 0 || progressButton.getState() == 5 || progressButton.getState() == 7) { //继续/下载
                            // Runs the same platform "14" TTGameSDK folder cleanup as the
                            // reservation click, before a download starts or resumes.
                            if (item.getPlatformid().equals("14")) {
                                LogUtils.e("TT", "TT删除渠道文件夹");
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                                    if (file.exists()) {
                                        LogUtils.e("TT", "存在 " + file.getAbsolutePath());
                                        com.dalsalor.common.utils.FileUtils.deleteDir(file);
                                        LogUtils.e("TT", "开始删除TT文件夹");
                                    } else {
                                        LogUtils.e("TT", "文件不存在 ");
                                    }
                                }
                            }
                            Intent intent = new Intent("com.dalsalor.guardian.download.Boast.Action");
                            intent.setPackage(context.getPackageName());
                            Bundle bundle = new Bundle();
                            // A fresh start (state 0) sends type 6 and also posts the gift event.
                            // A resume or retry (state 7 or 5) sends type 1. The broadcast is limited to this
                            // app's own package.
                            if (progressButton.getState() == 0) {
                                EventBus.getDefault().post(new DownloadRecord(item.getPfgameid() + "", item.getPlatformid(), item.getPfgamename(), item.getChannel()), "get_game_gift");
                                bundle.putInt("Str_DownLoad_Types", 6);
                            } else {
                                bundle.putInt("Str_DownLoad_Types", 1);
                            }
                            bundle.putString("Game_Id", item.getPlatformid());
                            bundle.putString("url", url);
                            bundle.putLong("offset", task.getOffset());
                            bundle.putLong("total", task.getTotal());
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);
                            // The button is set to state 6 right away, so further clicks match no
                            // branch until a listener callback moves it to running.
                            progressButton.setCurrentText("等待中");
                            progressButton.setState(6);

                            EventBus.getDefault().post(new DownloadRecord(item.getPfgameid() + "", item.getPlatformid(), item.getPfgamename(), item.getChannel()), "post_download_record");
                            // The task is saved as waiting with a new creation time before it is
                            // enqueued. If the app restarts before startDown, the restore path
                            // finds status 6 and enqueues it again.
                            task.setCreateTime(System.currentTimeMillis());
                            task.setStatus(6);
                            downloadTaskManager.insertOrReplace(task);
                            // If the manager already tracks this URL, the listener is only
                            // swapped. Otherwise a new request named after item.getGamename() is
                            // enqueued.
                            if (YPDownLoadManager.getInstance(ContextUtils.getContext()).isExistTask(task.getUrl())) {
                                YPDownLoadManager.getInstance(ContextUtils.getContext()).resetListner(task.getUrl(), listener);
                            } else {
                                Request request = new Request(task.getUrl());
                                request.setApkName(item.getGamename());
                                request.setListener(listener);
                                YPDownLoadManager.getInstance(ContextUtils.getContext()).enqueue(request);
                            }
                            // Once a real download starts, any reservation for the same platform
                            // and pfgame is removed, whatever its user or channel. Exceptions here
                            // are only printed, so the navigation event below is still posted.
                            try {
                                SubPackage subPackage = (SubPackage) subPackageManager.getQueryBuilder()
                                        .where(SubPackageDao.Properties.Platformid.eq(item.getPlatformid()),
                                                SubPackageDao.Properties.Pfgameid.eq(item.getPfgameid()))
                                        .unique();
                                if (subPackage != null) {
                                    subPackageManager.delete(subPackage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post("", "to_download_activity");

                        } else if (progressButton.getState() == 2) {
                            // Posts the same install topic and path that the finish callback uses.
                            EventBus.getDefault().post(path, "download_task_install");
                        } else if (progressButton.getState() == 3) {
                            // The package name comes from the stored row, because the captured
                            // task never has it set. If no row matches the id, the click does
                            // nothing.
                            DownloadTask downloadTask = (DownloadTask) downloadTaskManager.getQueryBuilder()
                                    .where(DownloadTaskDao.Properties.Id.eq(id))
                                    .unique();
                            if (downloadTask != null) {
                                String packageName = downloadTask.getPackageName();
                                if (!TextUtils.isEmpty(packageName)) {
                                    // If the launch fails or the package name is empty, only the
                                    // button is reset to "下载". The stored row keeps its status, so
                                    // the next bind shows the launch state again.
                                    if (!AppUtils.launchApp(appComponent.appManager().getCurrentActivity(), packageName)) {
                                        Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                        progressButton.setCurrentText("下载");
                                        progressButton.setState(0);
                                    }
                                } else {
                                    Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                    progressButton.setCurrentText("下载");
                                    progressButton.setState(0);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
