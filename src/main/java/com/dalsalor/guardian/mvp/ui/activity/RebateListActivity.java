/*
 * Shows the player's rebate records in a paged list with pull to refresh. A record's result text
 * can be copied, or the record can be withdrawn. page and loadingMore together track the request
 * in flight. A refresh sets page to 1; a load-more raises it and sets loadingMore. showRebates and
 * showError read both fields to decide between replacing, appending and rolling back. Withdrawal
 * calls RequestCenter directly rather than the presenter, and reloads the first page when the
 * server accepts it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.RebateListComponentImpl;
import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.RebateListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 返利记录 (the older list): the player's rebate records, paged, with pull-to-refresh. A passed
 * record's result (e.g. a gift code) can be copied; a record still under review can be withdrawn.
 */
public class RebateListActivity extends BaseActivity<RebateListPresenter> implements RebateListContract.View2,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mSwipeLayout;
    private RebateListAdapter adapter;
    private int page = 1;
    /**
     * True only between a load-more request and its answer. showError uses it to tell a failed
     * load-more from a failed refresh.
     */
    private boolean loadingMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RebateListComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new RebateListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rebate_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("返利记录");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RebateListAdapter(this, R.layout.rcv_rebate_list_item, new ArrayList<RebateListResult.DataBeanX.DataBean>());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                RebateListResult.DataBeanX.DataBean record = (RebateListResult.DataBeanX.DataBean) a.getData().get(position);
                // The tapped record's result remark goes to the clipboard as plain text with no
                // label.
                if (view.getId() == R.id.tv_record_copy) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, record.getResult_remark()));
                    Toasty.success(getApplicationContext(), "已复制").show();
                } else if (view.getId() == R.id.tv_record_remove) {
                    withdraw(record);
                }
            }
        });
        // The first load uses page 1 directly, without going through onRefresh.
        mPresenter.loadRebates(page);
    }

    /**
     * Sends the record id as a string. Code 0 reloads from page 1; any other code or a failed
     * request shows an error. Because loadingMore is normally false at this point, such an error
     * leaves page unchanged.
     */
    private void withdraw(RebateListResult.DataBeanX.DataBean record) {
        RequestCenter.deleteRebate(record.getId() + "", new DisposeDataListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result.getCode() == 0) {
                    onRefresh();
                } else {
                    showError(result.getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                showError("网络异常");
            }
        }, BaseResult.class);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clears any leftover load-more flag, so an error in this refresh is not taken for a
        // failed page.
        loadingMore = false;
        mPresenter.loadRebates(page);
    }

    @Override
    public void onLoadMoreRequested() {
        loadingMore = true;
        page++;
        mPresenter.loadRebates(page);
    }

    @Override
    public void showLoading() {
        // Only a first-page load shows the pull spinner; load-more uses the adapter's footer
        // instead.
        if (page == 1) {
            mSwipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void showRebates(List<RebateListResult.DataBeanX.DataBean> rebates, boolean hasMore) {
        loadingMore = false;
        mSwipeLayout.setRefreshing(false);
        // page chooses between replacing and appending: page 1 replaces the list, and later pages
        // are added to it.
        if (page == 1) {
            adapter.setNewData(rebates);
        } else {
            adapter.addData(rebates);
        }
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            // With hasMore false, paging ends; passing true hides the library's end-of-list
            // footer.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more rolls page back, for example from 4 to 3, so the next load-more asks
        // for 4 again and the footer shows a retry. A failed refresh keeps page at 1.
        if (loadingMore) {
            page--;
            loadingMore = false;
            adapter.loadMoreFail();
        }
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
