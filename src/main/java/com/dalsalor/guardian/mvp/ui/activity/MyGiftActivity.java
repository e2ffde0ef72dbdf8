/*
 * Lists the gift codes the user claimed. initData sets up the swipe layout and a GiftAdapter with
 * an empty view, then loads through onRefresh, the same method a pull calls. GiftPresenter answers
 * with showGifts, showLoading when the user has none, hideLoading on a failed request, or
 * showError. Each of these stops the refresh spinner, so a pull never keeps it spinning once an
 * answer arrives. A row's charge button opens the recharge page through a ChargeAction.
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
import com.dalsalor.common.advert.Action.ChargeAction;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerMyGiftComponent;
import com.dalsalor.guardian.di.module.MyGiftModule;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GiftAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的礼包: the gift codes the user claimed (game, gift, end time, code); a row's button goes to the
 * recharge page. Pull to reload.
 */
public class MyGiftActivity extends BaseActivity<GiftPresenter> implements MyGiftContract.View2, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeLayout;
    private GiftAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyGiftComponent.builder()
                .appComponent(appComponent)
                .module(new MyGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_gift;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的礼包");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        // A pull calls onRefresh on this activity, which reloads the whole list.
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GiftAdapter(this, R.layout.rcv_my_gift_item, new ArrayList<MyGiftResult.DataPageBean.ResultBean>());
        // Bound before setEmptyView, because BaseQuickAdapter inflates an empty view given by
        // layout id into the bound RecyclerView.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the charge button is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.btn_charge) {
                    new ChargeAction().parseIntent(null);
                }
            }
        });
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        // The first load uses the same path as a pull. Since setRefreshing(true) is never called,
        // the spinner shows only when the user pulls.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Sends the user's uid and token with true, which reloads the full list.
        mPresenter.loadGifts(AppUtils2.getUid(), AppUtils2.getToken(), true);
    }

    /** The user has no gift codes. */
    @Override
    public void showLoading() {
        // Stops the spinner and clears the rows so the empty view shows.
        mSwipeLayout.setRefreshing(false);
        mAdapter.setNewData(new ArrayList<MyGiftResult.DataPageBean.ResultBean>());
    }

    /** The request failed. */
    @Override
    public void hideLoading() {
        // Rows from an earlier load stay on screen; only the spinner stops.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showGifts(List<MyGiftResult.DataPageBean.ResultBean> gifts, boolean refresh) {
        // Replaces every row with the new page; the refresh flag is not read, so there is no
        // appending.
        mSwipeLayout.setRefreshing(false);
        mAdapter.setNewData(gifts);
    }

    @Override
    public void showError(String error) {
        // Stops the spinner before the toast so a failed pull does not leave it running.
        mSwipeLayout.setRefreshing(false);
        Toasty.error(getApplicationContext(), error).show();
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
