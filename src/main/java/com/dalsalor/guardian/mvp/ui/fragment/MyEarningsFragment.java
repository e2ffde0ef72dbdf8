/*
 * Shows the signed-in user's share earnings: three totals and a paged list below them. initData
 * requests the totals and page 1. Pull-to-refresh resets currentPage to 1 and reloads both, while
 * load-more increments the page and requests it with refresh false. The presenter answers through
 * showShareEarnings and showShareList, and showLoading stops the spinner and marks the list as
 * having no more pages. hideLoading and showError route to showMessage, which only checks for
 * null. Tapping the withdraw text opens WithdrawalsActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.MyEarningsComponent;
import com.dalsalor.guardian.di.module.MyEarningsModule;
import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.EarningsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class MyEarningsFragment extends BaseFragment<ShareEarningsPresenter> implements SwipeRefreshLayout.OnRefreshListener, ShareEarningsContract.View2 {

    @BindView(R.id.tv_my_earnings_content)
    TextView mContentTitle;
    @BindView(R.id.tv_my_earnings_content_values)
    TextView mContentValues;
    @BindView(R.id.tv_my_earnings_left)
    TextView mLeftTitle;
    @BindView(R.id.tv_my_earnings_left_values)
    TextView mLeftValues;
    @BindView(R.id.tv_my_earnings_right)
    TextView mRightTitle;
    @BindView(R.id.tv_my_earnings_right_values)
    TextView mRightValues;
    @BindView(R.id.earnings_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.earnings_recyclearview)
    RecyclerView mRecylerView;
    @BindView(R.id.tv_recharge_comment)
    TextView mRechargeTv;

    /**
     * Set only when the user is logged in; otherwise null is passed to every presenter call.
     */
    private String userId;
    private EarningsAdapter earningsAdapter;
    /**
     * The adapter's first backing list. showShareList refills it with just the latest page, so
     * showLoading reads its size to tell whether any page has arrived.
     */
    private List<ShareEarningsListResult.DataBeanX.DataBean> earningsData = new ArrayList<>();
    /**
     * A 1-based page number, sent to the presenter as a string.
     */
    int currentPage = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyEarningsComponent
                .builder()
                .appComponent(appComponent)
                .myEarningsModule(new MyEarningsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_my_earnings, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContentTitle.setText("总收益");
        mLeftTitle.setText("今日收益");
        mRightTitle.setText("昨日收益");
        if (GuardianApplication.isLogin()) {
            userId = GuardianApplication.getUserData().getId();
        }

        // Prefixing with "" turns the app id into the String the presenter expects.
        mPresenter.loadShareEarnings("" + AppUtils2.getAppId(), userId);
        mRefreshLayout.setOnRefreshListener(this);

        loadEarnings(true);

        earningsAdapter = new EarningsAdapter(getActivity(), R.layout.rcv_my_earnings_item,earningsData);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerView.setAdapter(earningsAdapter);

        earningsAdapter.bindToRecyclerView(mRecylerView);
        // The page is incremented before the request, so after page 1 the first trigger asks for
        // "2".
        earningsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage ++;
                loadEarnings(false);

                LogUtils.getInstance();
                LogUtils.i("", "page==" + currentPage);
            }
        }, mRecylerView);
        earningsAdapter.setEmptyView(R.layout.rcv_empty_view);

    }

    /**
     * Only rejects null; the message is not shown, so hideLoading and showError display nothing.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Called through the debounced listener set up in MyEarningsFragment_ViewBinding.
     */
    @OnClick(R.id.tv_recharge_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_comment:
                //提现
                Intent intent = new Intent(getActivity(), WithdrawalsActivity.class);
                launchActivity(intent);
                break;
        }
    }

    /**
     * The three totals are passed to setText as returned by getData().
     */
    @Override
    public void showShareEarnings(ShareEarningsResult shareEarningsListResult) {
        //显示获取的收益值
        mContentValues.setText(shareEarningsListResult.getData().getAll());
        mLeftValues.setText(shareEarningsListResult.getData().getToday());
        mRightValues.setText(shareEarningsListResult.getData().getYesterday());
    }

    /**
     * A null or empty page changes nothing here. A refresh replaces the adapter data and
     * re-enables load-more, while a further page is appended and load-more is marked complete so
     * the next one can trigger.
     */
    @Override
    public void showShareList(List<ShareEarningsListResult.DataBeanX.DataBean> dataBeanList, boolean refresh) {
        //显示获取的收益列表
        if (null != mRefreshLayout && null != dataBeanList && dataBeanList.size() > 0) {
            earningsData.clear();
            earningsData.addAll(dataBeanList);
            mRefreshLayout.setRefreshing(false);
            if (refresh) {
                earningsAdapter.setNewData(dataBeanList);
                earningsAdapter.setEnableLoadMore(true);
            } else {
                earningsAdapter.addData(dataBeanList);
                earningsAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Stops the refresh spinner and calls loadMoreEnd, so no further pages are requested. With no
     * data it also resets the adapter to the empty list so the empty view shows.
     */
    @Override
    public void showLoading() {
        //finish loading
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);

            if (earningsData.size() > 0) {
                earningsAdapter.loadMoreEnd();
                earningsAdapter.notifyDataSetChanged();
            } else {
                earningsAdapter.setNewData(earningsData);
                mRecylerView.removeAllViews();
                earningsAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void hideLoading() {
        showMessage("网络异常");
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        // The page must be reset before loadEarnings, which reads currentPage, so the refresh asks
        // for page 1.
        currentPage = 1;
        loadEarnings(true);
        mPresenter.loadShareEarnings("" + AppUtils2.getAppId(), userId);
    }

    /**
     * The refresh flag comes back in showShareList and decides between replacing and appending.
     */
    private void loadEarnings(boolean refresh) {
        mPresenter.loadShareEarningsList("" + AppUtils2.getAppId(), userId, "" + currentPage, refresh);
    }
}
