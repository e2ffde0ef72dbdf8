/*
 * Lists one game's goods a page at a time, with server tabs on top that narrow the list, and opens
 * the product screen for a chosen item. initData requests the customer service contact, the server
 * list and the first page. showGoodsServers builds the tabs, and tapping a tab sets server and
 * reloads from page one. All goods requests share three fields: gameId from the Intent, server,
 * and page, which reload resets and the load-more listener raises. The adapter holds goodsList
 * itself, so clearing that list and notifying empties the rows, and the click handler finds the
 * tapped item in it by position.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.ProductNameComponentImpl;
import com.dalsalor.guardian.di.module.ProductNameModule;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsDetailAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The goods of one game (extras gameId, gameName), filtered by server, page by page; a row's
 * "购买" opens the product (PrivateServerActivity).
 */
public class ProductNameActivity extends BaseActivity<GoodsPresenter2> implements GoodsContract.View2 {

    private SwipeRefreshLayout mRefreshLayout;
    private RadioGroup mServerGroup;
    private GoodsDetailAdapter mAdapter;
    /**
     * Handed to the adapter directly rather than copied. addData appends to it, so row positions
     * match its indexes.
     */
    private final List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();
    private UserServiceResult.DataBean mService;
    private String gameId;
    /** "" for every server. */
    private String server = "";
    /**
     * Page of the latest request: 1 after reload, then one higher for each load-more.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter from a component built over the app component and this screen's
        // module; initData needs it.
        ProductNameComponentImpl.builder()
                .setModule(new ProductNameModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        gameId = getIntent().getStringExtra("gameId");
        ((TextView) findViewById(R.id.top_title_tv)).setText(getIntent().getStringExtra("gameName"));
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_goods_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mService != null) {
                    KefuPopup.getInstance().show(ProductNameActivity.this, mService);
                }
            }
        });
        mServerGroup = (RadioGroup) findViewById(R.id.rg_goods_server);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.goods_refresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.goods_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsDetailAdapter(this, R.layout.rcv_goods_item, goodsList);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // False as the refresh flag makes showGoodsDetail append. The page goes out as
                // text, for example "2" after the first scroll to the end.
                page++;
                mPresenter.requestGoodsDetail(gameId, server, page + "", false);
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes goodsList. The game name comes from this screen's Intent,
                // and every other extra comes from the tapped item.
                GoodsDetailResult.DataBeanX.DataBean goods = goodsList.get(position);
                Intent intent = new Intent(ProductNameActivity.this, PrivateServerActivity.class);
                intent.putExtra("goodsId", goods.getId());
                intent.putExtra("goodsName", goods.getGoodsname());
                intent.putExtra("gameName", getIntent().getStringExtra("gameName"));
                intent.putExtra("goodsmoney", goods.getMoney());
                intent.putExtra("stock", goods.getStock());
                intent.putExtra("server", goods.getServer());
                launchActivity(intent);
            }
        });
        // Nothing here waits between the three requests, so the tabs and the first page can arrive
        // in either order; reload uses whatever server is current.
        mPresenter.requestUserService(AppUtils2.getUid());
        mPresenter.requestGoodsServers(gameId);
        reload();
    }

    private void reload() {
        // Shared by pull-to-refresh, the first load and every tab tap. It returns to page 1 with
        // the spinner on, and true makes the result replace the list.
        page = 1;
        mRefreshLayout.setRefreshing(true);
        mPresenter.requestGoodsDetail(gameId, server, page + "", true);
    }

    /** Server tabs: "全部" first; checking one loads its goods from the first page. */
    @Override
    public void showGoodsServers(List<GoodsServerResult.DataBean> servers) {
        // Clearing first means a repeated server response rebuilds the tabs instead of adding a
        // second set.
        mServerGroup.removeAllViews();
        List<String> names = new ArrayList<>();
        // The leading empty name matches the initial server value, so that tab starts out checked.
        names.add("");
        for (GoodsServerResult.DataBean s : servers) {
            names.add(s.getServer());
        }
        for (final String name : names) {
            RadioButton button = new RadioButton(this);
            button.setText(name.isEmpty() ? "全部" : name);
            // The tab equal to the current filter is checked, so a rebuild keeps the selection.
            button.setChecked(name.equals(server));
            // A click listener, not the group's change listener, so tapping the tab that is
            // already checked still reloads.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    server = name;
                    reload();
                }
            });
            mServerGroup.addView(button);
        }
    }

    @Override
    public void showGoodsDetail(List<GoodsDetailResult.DataBeanX.DataBean> goods, boolean refresh) {
        // On a refresh the old rows are dropped before the new page is appended. For example,
        // after page 2 of one server, a tab tap fetches page 1 of another and replaces every row.
        // loadMoreComplete then releases the footer so reaching the end asks for the next page.
        mRefreshLayout.setRefreshing(false);
        if (refresh) {
            goodsList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(goods);
        mAdapter.loadMoreComplete();
    }

    /** An empty page: the end of the list, or no goods on this server. */
    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(false);
        // Page 1 empty means this server has no goods, so leftover rows from the previous filter
        // are removed. A later empty page keeps the shown rows, and loadMoreEnd stops further
        // load-more calls.
        if (page == 1) {
            goodsList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showProductName(ProductNameResult.DataBean dataBean) {
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        mService = service;
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages stop the spinner too, so a failed request does not leave it turning.
        mRefreshLayout.setRefreshing(false);
        Toasty.error(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
