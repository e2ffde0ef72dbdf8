/*
 * Given a game id, either shows the game's download choices or plays it as an H5 game. show()
 * fetches the download rows on an io thread and handles them on the main thread. An error code or
 * empty rows gives a toast, an H5 call plays the first row, and any other call lets list() put
 * every row in a bottom popup. play() opens a known address at once. Without one, it records
 * waitingGameId, asks for a sub-package and stores a SubPackage row, then waits for a matching
 * address event or for the close event. waitingGameId is the state shared between play(), the two
 * subscribers and stopWaiting().
 */
package com.dalsalor.guardian.mvp.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalsalor.common.db.dao.SubPackageDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.EventBusTags;
import com.dalsalor.common.utils.NetworkUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.activity.WebFullActivity;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadItemAdapter;
import com.jess.arms.base.App;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * What the download button of a game row does (classify and search lists): the game's download
 * rows in a list, each with its own download button. An H5 game (device 4, "直接玩") is played
 * instead: its address opens in a full-screen web page; a game without one is requested as a
 * channel sub-package, which SubPackageService polls while the loading dialog shows and hands on
 * as "get_h5_game_url". Call release() when the screen goes.
 */
public class DownloadListPopup {
    /**
     * Held for the life of this object. It anchors the popup, supplies toasts and starts
     * WebFullActivity.
     */
    private final Activity activity;
    private final CommonService service;
    /**
     * Holds the popup most recently built by list(). release() dismisses it only if it is still on
     * screen.
     */
    private PopupWindow popup;
    /** pfgameid of the H5 game this screen waits for, or null. */
    private String waitingGameId;
    /**
     * Collects the download-info subscriptions made by show(), so release() can cancel them before
     * a result reaches a closed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadListPopup(Activity activity) {
        this.activity = activity;
        // The Retrofit service comes from the application's AppComponent, so the activity's
        // application must be the framework's App for this cast.
        this.service = ((App) activity.getApplication()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class);
        // Registering here means the @Subscriber methods below receive events from construction
        // until release().
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        // clear() disposes pending calls but leaves the container usable, so later show() calls
        // can still add to it.
        disposables.clear();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void show(final String gameId, final String gameIcon, final boolean h5) {
        // An empty network state counts as no network. An H5 game then stops here without any
        // request.
        if (h5 && TextUtils.isEmpty(NetworkUtils.getNetWorkStates(activity))) {
            // DialogEvents shows "网络未连接" when there is no network.
            EventBus.getDefault().post("", EventBusTags.SHOW_GAME_LOADING);
            return;
        }
        // Rows are fetched off the main thread and handled on it, because the handlers touch views
        // and start activities.
        disposables.add(service.getDownloadInfo(gameId, "0", AppUtils2.getUid(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult result) throws Exception {
                        List<DownloadInfoResult.DownloadInfo> rows = result.getData();
                        // A failed code, a null list and an empty list all give the same toast, so
                        // list() and play() can rely on at least one row.
                        if (result.getCode() != 0 || rows == null || rows.isEmpty()) {
                            Toasty.info(activity.getApplicationContext(), "暂无下载").show();
                        } else if (h5) {
                            // An H5 game is played from its first row only; any other rows are
                            // ignored.
                            play(rows.get(0));
                        } else {
                            list(rows, gameId, gameIcon);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network and parsing failures end here with a toast; nothing is shown and
                        // nothing is waited for.
                        Toasty.error(activity.getApplicationContext(), "网络异常").show();
                    }
                }));
    }

    private void list(List<DownloadInfoResult.DownloadInfo> rows, String gameId, String gameIcon) {
        // Platforms are keyed by their id written as a string, e.g. id 7 becomes "7".
        HashMap<String, Platform> platforms = new HashMap<>();
        // Reads every stored platform from the local database on the main thread each time the
        // list is shown.
        for (Platform p : new PlatformManager().loadAll()) {
            platforms.put("" + p.getId(), p);
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_download_list, null);
        RecyclerView list = content.findViewById(R.id.rcv_download);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DownloadItemAdapter(activity, 0, rows, gameId, platforms, gameIcon,
                AppUtils2.getChannelId() + "", SpUtils.getString(activity, "rechargeStatus")));
        // The last argument makes the popup focusable. Together with setOutsideTouchable, this
        // lets back presses and outside touches dismiss it.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // platform versions. White also covers the content behind it.
        popup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Sits at the bottom of the activity's window across its full width.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void play(final DownloadInfoResult.DownloadInfo info) {
        // A row that already has an address is opened directly, with no loading dialog and no
        // waiting state.
        if (!TextUtils.isEmpty(info.getDownload_url())) {
            open(info.getDownload_url());
            return;
        }
        final String pfgameid = info.getPfgameid() + "";
        // Set before the request so that an address event arriving meanwhile is still matched. A
        // newer play() overwrites it, so only the latest game is waited for.
        waitingGameId = pfgameid;
        // DialogEvents shows the loading dialog, or "网络未连接" when there is no network.
        EventBus.getDefault().post("游戏加载中…", EventBusTags.SHOW_GAME_LOADING);
        // On success this result only leads to a stored row; the address itself is opened later
        // from the "get_h5_game_url" event.
        service.getSubPackage(info.getUserid(), pfgameid, info.getPlatformid(), info.getPfgamename(), "1", Constant.imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubPackageResult>() {
                    @Override
                    public void accept(SubPackageResult result) throws Exception {
                        // A refusal clears the waiting state and the dialog before showing the
                        // server's message, so a later event cannot open this game.
                        if (result.getCode() != 0) {
                            stopWaiting();
                            Toasty.info(activity.getApplicationContext(), result.getMsg()).show();
                            return;
                        }
                        SubPackageManager subPackages = new SubPackageManager();
                        // Counts rows for this user, platform and pfgameid, so repeated plays of
                        // one game store a single SubPackage.
                        if (subPackages.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq(info.getUserid()),
                                SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                                SubPackageDao.Properties.Pfgameid.eq(pfgameid)).count() == 0) {
                            SubPackage subPackage = new SubPackage();
                            subPackage.setChannel(info.getChannel());
                            // Stores the row's empty or null address, since a row with a filled
                            // address never reaches this point.
                            subPackage.setDownload_url(info.getDownload_url());
                            subPackage.setPfgameid(pfgameid);
                            subPackage.setPlatformid(info.getPlatformid());
                            subPackage.setPfgamename(info.getPfgamename());
                            subPackage.setPlatformname(info.getPlatformname());
                            subPackage.setExtra(info.toString());
                            subPackage.setUserid(info.getUserid());
                            // Records when the request was accepted, in epoch milliseconds.
                            subPackage.setDownload_time(System.currentTimeMillis());
                            subPackage.setGameId(pfgameid);
                            subPackage.setGameType(Constant.isH5Games);
                            subPackages.insert(subPackage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        stopWaiting();
                        Toasty.error(activity.getApplicationContext(), "网络异常").show();
                    }
                });
    }

    /** SubPackageService found the address of a requested H5 game. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    private void onH5GameUrl(DownloadTask task) {
        // Events for another game, or events that arrive when nothing is awaited, are ignored.
        // stopWaiting runs before open, so the address opens at most once per play().
        if (waitingGameId != null && waitingGameId.equals(task.getPfGameId())) {
            stopWaiting();
            open(task.getUrl());
        }
    }

    /** SubPackageService has no address for a requested H5 game (yet), or its poll failed. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    private void onH5GameMissing(String ignored) {
        // Any close event ends a pending wait, whichever game it concerns; with nothing pending it
        // is ignored.
        if (waitingGameId != null) {
            stopWaiting();
        }
    }

    private void stopWaiting() {
        // Cleared first so that an address event arriving after a failure or close no longer opens
        // the game.
        waitingGameId = null;
        try {
            // Any exception from the static dismiss is printed and ignored; waitingGameId is
            // already null either way.
            GameLoadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void open(String url) {
        // Both ways of playing, the direct address and the awaited event, end here with the
        // address in the "url" extra.
        activity.startActivity(new Intent(activity, WebFullActivity.class).putExtra("url", url));
    }
}
