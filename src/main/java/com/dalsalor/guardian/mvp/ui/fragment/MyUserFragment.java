/*
 * Shows three summary figures (all, today, yesterday) above a pull-to-refresh, paged list of share
 * users, both fetched through ShareEarningsPresenter2. initData sets fixed titles, requests the
 * summary and page 1, and then builds the adapter with load-more paging. The presenter answers
 * through showShareEarnings, showShareUsers and showLoading. The page counter and userId are
 * shared by initData, the load-more listener and onRefresh, so each request carries the current
 * page and the logged-in user's id, or null when nobody is logged in.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dalsalor.guardian.component.DaggerMyUserComponent;
import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ShareUserListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyUserFragment extends BaseFragment<ShareEarningsPresenter2> implements SwipeRefreshLayout.OnRefreshListener, ShareUserContract.View2 {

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
  private ShareUserListAdapter adapter;

  /**
   * Backing list handed to the adapter. showShareUsers replaces its contents with the latest page
   * it receives.
   */
  private List<ShareUserListResult.DataBeanX.DataBean> dataList = new ArrayList<>();

  /**
   * Stays null when no user is logged in at initData, and that null is passed on in every request.
   */
  private String userId;

  @Override
  public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
    DaggerMyUserComponent
            .builder()
            .appComponent(appComponent)
            .module(new MyUserModule(this))
            .build().inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_earnings, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mContentTitle.setText("总注册");
    mLeftTitle.setText("今日注册");
    mRightTitle.setText("昨日注册");
    // The recharge text view is hidden on this screen, so its click handler has nothing to show
    // here.
    mRechargeTv.setVisibility(View.GONE);
    if (GuardianApplication.isLoggedIn()) {
      userId = GuardianApplication.getUserData().getId();
    }
    mPresenter.getShareEarnings(AppUtils2.getAppId() + "", userId);

    mRefreshLayout.setOnRefreshListener(this);
    requestData(true);
    adapter = new ShareUserListAdapter(getActivity(), R.layout.rcv_my_user_item, dataList);
    mRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecylerView.setAdapter(adapter);
    adapter.bindToRecyclerView(mRecylerView);

    // Each load-more advances page before requesting, so after the first page the next call asks
    // for page "2" with isPullRefresh false.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page = page + 1;
        requestData(false);
        LogUtils.getInstance().i("", "page==" + page);
      }
    }, mRecylerView);

    // Shown by the adapter whenever its data list is empty.
    adapter.setEmptyView(R.layout.rcv_empty_view);
  }


  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.Preconditions.checkNotNull(intent);
    getActivity().startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

  @OnClick({R.id.tv_recharge_comment})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_recharge_comment:
        launchActivity(new Intent(getActivity(), WithdrawalsActivity.class));
        break;
    }
  }

  @Override
  public void showShareEarnings(ShareEarningsResult resultBean) {
    mContentValues.setText(resultBean.getData().getAll());
    mLeftValues.setText(resultBean.getData().getToday());
    mRightValues.setText(resultBean.getData().getYesterday());
  }

  /**
   * A null or empty result is ignored entirely, and the refresh indicator is not stopped. A
   * refresh replaces the adapter data with this page and re-enables load-more; a load-more appends
   * it and marks loading complete. Because of the clear(), dataList ends up holding only the most
   * recent page.
   */
  @Override
  public void showShareUsers(List<ShareUserListResult.DataBeanX.DataBean> rptInfo, boolean isPullRefresh) {
    if (mRefreshLayout != null && rptInfo != null && rptInfo.size() > 0) {
      dataList.clear();
      dataList.addAll(rptInfo);
      mRefreshLayout.setRefreshing(false);
      if (isPullRefresh) {
        adapter.setNewData(rptInfo);
        adapter.setEnableLoadMore(true);
      } else {
        adapter.addData(rptInfo);
        adapter.loadMoreComplete();
      }

    }
  }

  /**
   * Used as the no-more-data signal. With items present, load-more ends and the list redraws. With
   * none, the adapter is reset to the empty dataList so the empty view can appear.
   */
  @Override
  public void showLoading() {
    if (mRefreshLayout != null) {
      mRefreshLayout.setRefreshing(false);
      if (dataList.size() > 0) {
        adapter.loadMoreEnd();
        adapter.notifyDataSetChanged();
      } else {
        adapter.setNewData(dataList);
        mRecylerView.removeAllViews();
        adapter.loadMoreEnd();
      }
    }
  }

  @Override
  public void hideLoading() {
    showMessage("网络异常");
  }

  @Override
  public void showError(String message) {
    showMessage(message);
  }

  /**
   * The flag is true for the first page or a pull refresh and false for load-more. page is sent as
   * a decimal string.
   */
  private void requestData(boolean b) {
    mPresenter.getShareUsers(AppUtils2.getAppId() + "", userId, page + "", b);
  }

  /**
   * A pull refresh restarts paging at page 1 and also refetches the summary figures.
   */
  @Override
  public void onRefresh() {
    page = 1;
    requestData(true);
    mPresenter.getShareEarnings(AppUtils2.getAppId() + "", userId);
  }

  /**
   * 1-based page number. It is reset by onRefresh and advanced by the load-more listener.
   */
  int page = 1;


}
