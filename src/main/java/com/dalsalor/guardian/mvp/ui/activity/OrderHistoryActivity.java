/*
 * Shows the signed-in user's top-up orders in a list that loads the next page as the user scrolls
 * and starts again from page one on pull-to-refresh. initData sets up the views, asks the
 * presenter for the customer service contact, then calls onRefresh for the first page. Each
 * request carries the user id, the current page, the token and a loadMore flag. showOrders uses
 * that flag to append rows or replace the list, and showLoading handles an empty page. The page
 * counter is shared by the refresh path, the load-more listener and showLoading, which uses it to
 * tell an empty first page from the end of the list.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerOrderHistoryComponent;
import com.dalsalor.guardian.di.module.OrderHistoryModule;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.RechargeHistoryAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 充值记录: the signed-in user's orders, page by page, with pull-to-refresh; a row's "联系客服"
 * opens the customer service contacts.
 */
public class OrderHistoryActivity extends BaseActivity<OrderHistoryPresenter> implements OrderHistoryContract.View2,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RechargeHistoryAdapter mAdapter;
    /**
     * Null until showUserService runs; until then the service link in a row does nothing.
     */
    private UserServiceResult.DataBean mService;
    /**
     * Page of the latest request, starting at 1. onRefresh resets it and the load-more listener
     * raises it before requesting, so after two scrolls to the end it is 3.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component over the app component and a module holding this
        // view, then injects the presenter; initData calls mPresenter, so injection has to come
        // first.
        DaggerOrderHistoryComponent.builder()
                .module(new OrderHistoryModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("充值记录");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_order_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; rows only arrive through showOrders.
        mAdapter = new RechargeHistoryAdapter(this, R.layout.rcv_recharge_history_item,
                new ArrayList<OrderHistoryResult.DataBeanX.DataBean>(), 0, "");
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request so the presenter gets the next page
                // number, and true marks the result to be appended.
                page++;
                request(true);
            }
        }, recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the service link in a row reacts. The position is ignored because every
                // order shows the same contact.
                if (view.getId() == R.id.recharge_service_tv && mService != null) {
                    KefuPopup.getInstance().show(OrderHistoryActivity.this, mService);
                }
            }
        });
        // The contact and the first page are requested one after the other without waiting;
        // onRefresh also starts the spinner.
        mPresenter.requestUserService(userId());
        onRefresh();
    }

    /** The signed-in user's id, or "" for a guest (the presenter then reports the error). */
    private String userId() {
        return GuardianApplication.isLoggedIn() ? GuardianApplication.getUserData().getId() : "";
    }

    private void request(boolean loadMore) {
        // The user id and token are read again for every page, so each request uses the sign-in
        // state at the moment it is sent.
        mPresenter.requestOrderHistory(userId(), page, AppUtils2.getToken(), loadMore);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 before requesting, with false as the flag, makes a pull-to-refresh
        // replace the list rather than add to it.
        page = 1;
        mRefreshLayout.setRefreshing(true);
        request(false);
    }

    /**
     * Stops the spinner for either kind of result. A load-more page is appended and the footer is
     * released so the next scroll can ask again; a refresh replaces every row with the new list.
     */
    @Override
    public void showOrders(List<OrderHistoryResult.DataBeanX.DataBean> orders, boolean loadMore) {
        mRefreshLayout.setRefreshing(false);
        if (loadMore) {
            mAdapter.addData(orders);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.setNewData(orders);
        }
    }

    /** An empty page: the end of the list, or no orders at all. */
    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(false);
        // Page 1 means the very first page came back empty, so stale rows are cleared; on a later
        // page the rows already shown stay. Either way loadMoreEnd stops further load-more calls:
        // an empty page 3 keeps pages 1 and 2, and no page 4 is requested.
        if (page == 1) {
            mAdapter.setNewData(new ArrayList<OrderHistoryResult.DataBeanX.DataBean>());
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        // Only stops the spinner and leaves the rows as they are.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        mService = service;
    }

    @Override
    public void showError(String error) {
        // Errors use the same path as other messages and appear as an error toast.
        showMessage(error);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any toast is built.
        Preconditions.checkNotNull(message);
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
