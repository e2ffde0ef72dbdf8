/*
 * Drives one list of games filtered by category and server opening; the host calls init with its
 * root view, then forwards clicks and finally calls release. init wires the list and its taps and
 * starts three presenter loads (platforms, categories, games). Results come back through the
 * GameCategoryView callbacks: the category names fill the label and the choice popup, games
 * replace the list, and hideGameLoading stops the spinner. The category popup and the service
 * dialog change categoryId or serviceId and reload, while the share icon fetches a link and shares
 * it to Wechat.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CategoryTagAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformGameAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.DownloadListPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * The classify page, shown by the classify tab (ClassifyFragment) and by ClassifyActivity: the
 * games of the chosen category and server-opening filter; a tap opens the game's page, its button
 * the download list (or plays an H5 game); the search bar opens the game search, the share icon
 * shares the app. It is the presenter's view.
 */
public class ClassifyPage implements GameCategoryContract.GameCategoryView, SwipeRefreshLayout.OnRefreshListener {
    /** The server-opening filter: its names and the values sent ("" any, "1" today, "2" tomorrow). */
    static final String[] SERVICE_NAMES = {"全部开服", "今日开服", "明日开服"};
    /**
     * Index-aligned with SERVICE_NAMES; the dialog's chosen index picks from both, so the two
     * arrays must stay the same length and order.
     */
    static final String[] SERVICE_IDS = {"", "1", "2"};
    /**
     * Shown whenever categoryId is "" or matches no loaded category.
     */
    static final String ALL_CATEGORIES = "全部分类";

    private Activity activity;
    private ClassifyPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private TextView categoryTv;
    private TextView serviceTv;
    private View topLayout;
    private PlatformGameAdapter adapter;
    private DownloadListPopup downloads;
    private PopupWindow categoryPopup;
    /**
     * Empty until showGameCategories runs; showCategoryChoice uses that emptiness to trigger a
     * load instead of opening the popup.
     */
    private List<CategoryResult.DataBean> categories = new ArrayList<>();
    /**
     * "" means no filter. Both ids are sent as they are to loadGames on every refresh.
     */
    private String categoryId = "";
    private String serviceId = "";

    /**
     * Starts the page in root (the views of fragment_classify) with the filters it was opened with
     * (null for none).
     */
    public void init(Activity activity, View root, ClassifyPresenter presenter, String categoryId, String serviceId) {
        this.activity = activity;
        this.presenter = presenter;
        // Null filters become "" so that equals comparisons and loads never see null.
        this.categoryId = categoryId == null ? "" : categoryId;
        this.serviceId = serviceId == null ? "" : serviceId;
        downloads = new DownloadListPopup(activity);
        refreshLayout = root.findViewById(R.id.game_refresh);
        categoryTv = root.findViewById(R.id.game_category_tv);
        topLayout = root.findViewById(R.id.game_top_layout);
        // The category name is not yet known, so the label stays generic until showGameCategories
        // calls showCategoryName.
        categoryTv.setText(ALL_CATEGORIES);
        serviceTv = root.findViewById(R.id.gameservice_tv);
        // The label defaults to any opening; the loop overrides it when serviceId matches. For
        // example, "2" shows 明日开服, while an unknown value keeps 全部开服.
        serviceTv.setText(SERVICE_NAMES[0]);
        for (int i = 0; i < SERVICE_IDS.length; i++) {
            if (SERVICE_IDS[i].equals(this.serviceId)) {
                serviceTv.setText(SERVICE_NAMES[i]);
            }
        }

        RecyclerView recyclerView = root.findViewById(R.id.game_rcvlist);
        AppUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(activity));
        // The recharge status read from preferences is handed to the adapter once, at creation.
        adapter = new PlatformGameAdapter(activity, R.layout.rcv_essence_game_item, new ArrayList<PlatformGameResult.PlatformData.GameMessage>(),
                SpUtils.getString(activity, "rechargeStatus"));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlatformGameResult.PlatformData.GameMessage game = (PlatformGameResult.PlatformData.GameMessage) adapter.getData().get(position);
                Intent intent = new Intent(ClassifyPage.this.activity, GameInfoActivity.class);
                intent.putExtra("gameId", game.getGameid());
                intent.putExtra("gameIcon", game.getGameicon());
                intent.putExtra("gameName", game.getGamename());
                // The fixed platform id "0" is sent with every game opened from this page.
                intent.putExtra("platformid", "0");
                launchActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlatformGameResult.PlatformData.GameMessage game = (PlatformGameResult.PlatformData.GameMessage) adapter.getData().get(position);
                if (view.getId() == R.id.rcv_essence_download) {
                    // Opens the download list for this game; the flag is true only when the game's
                    // device value is 4.
                    downloads.show(game.getGameid(), game.getGameicon(), game.getDevice() == 4);
                } else if (view.getId() == R.id.rcv_essence_recharge) {
                    // Jumps to the charge tab of MainActivity instead of opening a screen of its
                    // own.
                    launchActivity(new Intent(ClassifyPage.this.activity, MainActivity.class)
                            .putExtra(MainActivity.TAB_POSITION, Constant.CHARGE_PAGER));
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // The spinner is set by hand because an initial load does not fire onRefresh;
        // hideGameLoading turns it off.
        refreshLayout.setRefreshing(true);
        presenter.loadPlatforms();
        presenter.loadCategories();
        presenter.loadGames(this.categoryId, this.serviceId, true);
    }

    public void release() {
        // init may not have run, so both objects are checked before use.
        if (downloads != null) {
            downloads.release();
        }
        // A popup still showing would outlive the host's views, so it is dismissed here.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                launchActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.game_category_layout:
                showCategoryChoice();
                break;
            case R.id.game_service_layout:
                showServiceChoice();
                break;
            case R.id.iv_share:
                // Only a logged-in user can request a share link; anyone else is sent to log in.
                if (GuardianApplication.isLoggedIn()) {
                    presenter.getShareLink();
                } else {
                    launchActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Always a full reload (true) with the current filters; no paging state is kept here.
        presenter.loadGames(categoryId, serviceId, true);
    }

    private void reload() {
        // Shows the spinner first, because calling onRefresh directly does not start the swipe
        // animation.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The categories as check boxes; PlatformPopHolder gives each box its category id as view id.
     * Tapping the chosen category again goes back to all categories.
     */
    private void showCategoryChoice() {
        // With no categories yet, the tap only requests them and no popup appears; the user must
        // tap again once showGameCategories has run.
        if (categories.isEmpty()) {
            presenter.loadCategories();
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
        RecyclerView list = content.findViewById(R.id.rcv_category);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(new CategoryTagAdapter(categories));
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                CheckBox box = (CheckBox) view;
                // Recycled boxes reattach, so each one is rechecked against the current categoryId
                // every time it attaches.
                box.setChecked(String.valueOf(box.getId()).equals(categoryId));
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = String.valueOf(v.getId());
                        // A second tap on the chosen category clears the filter. For example, with
                        // categoryId "12", tapping box 12 sets it to ""; tapping box 7 sets it to
                        // "7".
                        categoryId = id.equals(categoryId) ? "" : id;
                        showCategoryName();
                        categoryPopup.dismiss();
                        reload();
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Focusable, full width and only as tall as its content; it hangs below the top bar.
        categoryPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        categoryPopup.setOutsideTouchable(true);
        // An opaque white background is set, and together with setOutsideTouchable a tap outside
        // the popup closes it.
        categoryPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        categoryPopup.showAsDropDown(topLayout);
    }

    private void showServiceChoice() {
        new AlertDialog.Builder(activity)
                .setItems(SERVICE_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same index selects both the value to send and the label to show.
                        serviceId = SERVICE_IDS[which];
                        serviceTv.setText(SERVICE_NAMES[which]);
                        reload();
                    }
                })
                .show();
    }

    private void showCategoryName() {
        categoryTv.setText(ALL_CATEGORIES);
        // The whole list is scanned and the last match wins; with no match the label stays
        // ALL_CATEGORIES.
        for (CategoryResult.DataBean c : categories) {
            if (c.getId().equals(categoryId)) {
                categoryTv.setText(c.getCategory_name());
            }
        }
    }

    @Override
    public void showGameCategories(List<CategoryResult.DataBean> result) {
        // The presenter's list is kept as is and later read by the popup and the label lookup.
        categories = result;
        showCategoryName();
    }

    @Override
    public void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> result, boolean isMore) {
        // isMore is not read: each result replaces the whole list.
        adapter.setNewData(result);
    }

    /** The share link: shared to Wechat; a finished share is reported for its points. */
    @Override
    public void showGameResult(BaseResult result) {
        // Any non-zero code is treated as a failure, and its message is shown in an error toast.
        if (result.getCode() != 0) {
            showGameError(result.getMsg());
            return;
        }
        ShareParams params = new ShareParams();
        params.setTitle("游戏中心");
        params.setText("海量手游，首充低至几折");
        params.setTitleUrl(result.getData());
        // The link from the result is used both as the title link and as the target URL.
        params.setUrl(result.getData());
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int action, HashMap<String, Object> res) {
                // Only a completed share asks the presenter to add share points; errors and
                // cancels do nothing.
                presenter.addShareScore();
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int action) {
            }
        });
        wechat.share(params);
    }

    @Override
    public void showGameNotice(String message) {
        Toasty.success(activity.getApplicationContext(), message).show();
    }

    @Override
    public void showGameError(String msg) {
        Toasty.error(activity.getApplicationContext(), msg).show();
    }

    @Override
    public void hideGameLoading() {
        refreshLayout.setRefreshing(false);
    }

    /** Kept by the presenter in the Platform table, where the download list reads them. */
    @Override
    public void showGamePlatforms(List<Platform> result) {
    }

    // Account, customer service, download and discount loads are not asked for by this page.
    @Override
    public void showGameAccounts(GameAccountResult result) {
    }

    @Override
    public void showGameUser(UserServiceResult.DataBean result) {
    }

    @Override
    public void showGameDownloads(List<DownloadInfoResult.DownloadInfo> result) {
    }

    @Override
    public void showGameDiscounts(List<DiscountResult.Discount> result) {
    }

    @Override
    public void finishGameView() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(activity.getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        // Starts the screen from the host activity, whether that host is the fragment's activity
        // or ClassifyActivity.
        activity.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
