/*
 * Lists every game of one home plate in pages, with pull to refresh and load more. Row taps go to
 * the game page, the download list or the recharge tab. The plate key, title and row style are
 * read from the launching intent once, in initData. page is the only paging state: refresh sets it
 * to 1 and load-more raises it, and the presenter receives a refresh flag that it passes back to
 * showMoreGames. The download popup is created with the screen and released in onDestroy.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.MoreGameComponent;
import com.dalsalor.guardian.di.module.MoreGameModule;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.MoreGamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MoreGameAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.DownloadListPopup;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 更多游戏: all games of one home plate (extras "key", "name", "style"), page by page, pull to
 * refresh; a tap opens the game's page, its download button the download list (or plays an H5 game),
 * its recharge button the recharge tab.
 */
public class MoreGameActivity extends BaseActivity<MoreGamePresenter> implements PlatformContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // bound by MoreGameActivity_ViewBinding
    SwipeRefreshLayout mSwipeLayout;
    RecyclerView mRecyclerView;
    ImageView mBack;
    TextView mTitleTv;

    private MoreGameAdapter adapter;
    private DownloadListPopup downloads;
    /**
     * The plate key from the "key" extra, sent with every page request.
     */
    private String plateKey;
    /** MoreGameEntity style of the rows: ranking cards for ranking plates, list cards otherwise. */
    private int rowStyle;
    /** One-based page; back to 1 on refresh. */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MoreGameComponent.builder()
                .moreGameModule(new MoreGameModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_game;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        plateKey = getIntent().getStringExtra("key");
        mTitleTv.setText(getIntent().getStringExtra("name"));
        String style = getIntent().getStringExtra("style");
        // The "style" extra is compared with the decimal strings of HomeEntity.TYPE_MOST_PLAY and
        // TYPE_MONTH_BEST. A match gives STYLE_TWO rows; anything else, including a missing extra,
        // gives STYLE_ONE.
        rowStyle = (String.valueOf(HomeEntity.TYPE_MOST_PLAY).equals(style) || String.valueOf(HomeEntity.TYPE_MONTH_BEST).equals(style))
                ? MoreGameEntity.STYLE_TWO : MoreGameEntity.STYLE_ONE;

        mSwipeLayout.setOnRefreshListener(this);
        // The first load below does not go through onRefresh, so the spinner is switched on here;
        // hideLoading switches it off.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        // The stored "rechargeStatus" is read once here and handed to the adapter.
        adapter = new MoreGameAdapter(this, SpUtils.getString(this, "rechargeStatus"));
        mRecyclerView.setAdapter(adapter);
        // Uses the app's own footer for the loading, ended and failed states.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The game id is sent as a string, and platformid is always "0".
                MoreGameResult.DataBeanX.DataBean game = ((MoreGameEntity) adapter.getData().get(position)).getDataBeanX();
                Intent intent = new Intent(MoreGameActivity.this, GameInfoActivity.class);
                intent.putExtra("gameId", "" + game.getClassifygameid());
                intent.putExtra("gameIcon", game.getGameicon());
                intent.putExtra("gameName", game.getGamename());
                intent.putExtra("platformid", "0");
                launchActivity(intent);
            }
        });
        // the same buttons as the classify page's rows: list cards and ranking cards name them differently
        downloads = new DownloadListPopup(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MoreGameResult.DataBeanX.DataBean game = ((MoreGameEntity) adapter.getData().get(position)).getDataBeanX();
                // Each check accepts two ids because the two row styles give their buttons
                // different ids.
                if (view.getId() == R.id.rcv_essence_download || view.getId() == R.id.tv_top_game_download) {
                    // The popup gets the game id as a string, the game's icon and a flag computed
                    // from its device field.
                    downloads.show("" + game.getClassifygameid(), game.getGameicon(), game.getDevice() == 4);
                } else if (view.getId() == R.id.rcv_essence_recharge || view.getId() == R.id.tv_top_game_change) {
                    // Opens the main screen on its recharge tab rather than a separate screen.
                    launchActivity(new Intent(MoreGameActivity.this, MainActivity.class)
                            .putExtra(MainActivity.TAB_POSITION, Constant.CHARGE_PAGER));
                }
            }
        });
        // The first page is requested as a refresh, so it replaces the adapter's data.
        mPresenter.loadMoreGames(plateKey, page, true);
    }

    /**
     * Only the back button is handled; any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_back_btn) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadMoreGames(plateKey, page, true);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // false makes showMoreGames append the new rows instead of replacing the list.
        mPresenter.loadMoreGames(plateKey, page, false);
    }

    /**
     * The presenter passes its refresh flag as the second argument.
     */
    @Override
    public void showMoreGames(MoreGameResult.DataBeanX dataBeanX, boolean isRefresh) {
        List<MoreGameEntity> rows = new ArrayList<>();
        // A null data list is treated as an empty page, which also ends paging below.
        if (dataBeanX.getData() != null) {
            for (MoreGameResult.DataBeanX.DataBean game : dataBeanX.getData()) {
                rows.add(new MoreGameEntity(rowStyle, game));
            }
        }
        if (isRefresh) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // A short page is the last one.
        if (rows.size() < MoreGamePresenter.PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error) {
        // page above 1 means a load-more failed. It is rolled back, for example from 3 to 2, and
        // the footer shows a retry; the next load-more asks for 3 again. A failed refresh keeps
        // page at 1 and only shows the error.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void hideLoading() {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Left empty: the spinner is started in initData and by the pull gesture itself.
     */
    @Override
    public void showLoading() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initData created the popup.
        if (downloads != null) {
            downloads.release();
        }
    }

    // Platforms, accounts, customer service, downloads and discounts are not asked for by this
    // screen: the download list loads its own.
    @Override
    public void showPlatforms(List<Platform> platforms) {
    }

    @Override
    public void showGameAccount(GameAccountResult accountResult) {
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
    }

    @Override
    public void showDownloads(List<DownloadInfoResult.DownloadInfo> downloads) {
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> discounts) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
