/*
 * Lists the user's withdrawal records in a paged list that can be pulled to refresh. onRefresh and
 * onLoadMoreRequested set the one-based page and ask the presenter for PAGE_SIZE rows, passing a
 * flag that says whether this is a refresh. The presenter answers through showWithdrawals,
 * hideWithdrawalsLoading, showEmptyWithdrawals or showWithdrawalsError. Each of these stops the
 * spinner and tells the adapter whether more pages may follow. The page field is the only state
 * shared between requests and callbacks, so a failed load-more must undo its increment.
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
import com.dalsalor.guardian.component.WithdrawalsRecordComponent;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsListPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.WithdrawalAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 提现记录: the player's withdrawals, newest first, paged, with the totals asked and paid out.
 */
public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsListPresenter> implements WithdrawalsListContract.WithdrawalsListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Kept as a string because loadWithdrawals takes both page and size as strings. Changing it
     * changes how many rows each load-more adds.
     */
    private static final String PAGE_SIZE = "10";

    private SwipeRefreshLayout mSwipeLayout;
    private TextView mTotalTv;
    private WithdrawalAdapter adapter;
    /**
     * One-based page of the last request. It is reset to 1 on refresh, raised before each
     * load-more and lowered again when that load-more fails.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector with this activity as the view, so mPresenter is set before initData
        // runs; initData calls onRefresh, which needs mPresenter.
        WithdrawalsRecordComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new WithdrawalsRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("提现记录");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mTotalTv = (TextView) findViewById(R.id.tv_withdrawals_total);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalAdapter(this);
        recyclerView.setAdapter(adapter);
        // Binding ties the adapter to this RecyclerView, which the layout-id setEmptyView below
        // inflates into.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        // Loads page 1 at once and shows the spinner, so the screen never waits for a pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that a later load-more continues at page 2, not after
        // whatever page was reached before.
        page = 1;
        mSwipeLayout.setRefreshing(true);
        // true makes showWithdrawals replace the rows instead of appending them.
        mPresenter.loadWithdrawals(page + "", PAGE_SIZE, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised first so the request asks for the next page. showWithdrawalsError lowers it again
        // on failure: if page 3 fails, the retry asks for 3 again.
        page++;
        mPresenter.loadWithdrawals(page + "", PAGE_SIZE, false);
    }

    @Override
    public void showWithdrawals(List<WithdrawalItem> items, boolean isRefresh, String total, String countMoney, String successMoney) {
        mSwipeLayout.setRefreshing(false);
        // The totals come with every page, so each response rewrites the summary, e.g.
        // "共12笔，申请300元，已到账250元".
        mTotalTv.setText("共" + total + "笔，申请" + countMoney + "元，已到账" + successMoney + "元");
        if (isRefresh) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // Runs after either branch so the footer can trigger the next load-more. Only
        // hideWithdrawalsLoading and showEmptyWithdrawals end paging.
        adapter.loadMoreComplete();
    }

    /** An empty page: there is nothing more. */
    @Override
    public void hideWithdrawalsLoading() {
        mSwipeLayout.setRefreshing(false);
        // true hides the footer instead of showing a no-more row.
        adapter.loadMoreEnd(true);
    }

    @Override
    public void showEmptyWithdrawals() {
        mSwipeLayout.setRefreshing(false);
        // Ends paging like hideWithdrawalsLoading but also shows the network error toast.
        adapter.loadMoreEnd(true);
        Toasty.error(getApplicationContext(), "网络异常").show();
    }

    @Override
    public void showWithdrawalsError(String msg) {
        // Only a failed load-more rolls back. A failed refresh is already at page 1, so it just
        // stops the spinner and keeps the old rows.
        if (page > 1) {
            page--;
            // Shows the failed footer; tapping it requests the same page again.
            adapter.loadMoreFail();
        }
        mSwipeLayout.setRefreshing(false);
        Toasty.error(getApplicationContext(), msg).show();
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
