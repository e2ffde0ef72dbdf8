/*
 * Shows a pull-to-refresh, paged list of rebate applications for one status. It also offers a
 * customer-service popup and buttons to reapply for a record or view its details. The status comes
 * from the arguments that newInstance sets, and initData builds the adapter and requests the
 * service info. onResume, onRefresh and onLoadMoreRequested each ask the presenter for a page of
 * records. The presenter answers through showRebateRecords, which replaces the list on a fresh
 * load and appends on load-more, and through showUserService, which caches the data the service
 * button needs.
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
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.RebateRecordComponentImpl;
import com.dalsalor.guardian.di.module.RebateRecordModule;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RebateRecordAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-返利-申请记录
 */
public class RebateRecordFragment extends BaseFragment<RebateRecordPresenter> implements SwipeRefreshLayout.OnRefreshListener, RebateRecordContract.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;

    /**
     * Example: resume sends page 1, two load-more requests then send pages 2 and 3, and a pull to
     * refresh sends page 1 again.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initData; after that, updates go through the adapter's setNewData
     * and addData.
     */
    List<RebateRecordResult.DataListBean> records;
    RebateRecordAdapter adapter;
    /**
     * Stays null until showUserService delivers data, and the service button checks it before
     * opening the popup.
     */
    private UserServiceResult.DataBean service;
    /**
     * Read from the arguments in initData and sent as a string with every record request, so each
     * fragment instance lists a single status.
     */
    private int status = 0;

    /**
     * Puts the status into the arguments bundle under the key that initData reads, so the value
     * survives the fragment being recreated.
     */
    public static RebateRecordFragment newInstance(int status) {
        RebateRecordFragment rebateRecordFragment = new RebateRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        rebateRecordFragment.setArguments(bundle);
        return rebateRecordFragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the dependency component with a module that wraps this fragment as the view, then
        // injects this fragment; mPresenter is used only after this step.
        RebateRecordComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new RebateRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        records = new ArrayList<>();
        mSwipeLayout.setOnRefreshListener(this);
        // Shows the spinner right away; showRebateRecords or showLoading turns it off.
        mSwipeLayout.setRefreshing(true);
        // Needs the fragment to be created through newInstance, because the status is read from
        // the arguments bundle.
        status = getArguments().getInt("status");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RebateRecordAdapter(getActivity(), R.layout.rcv_rebate_record_item, records);
        mRecyclerView.setAdapter(adapter);
        // The adapter must be bound to the list before setEmptyView is called below with a layout
        // id.
        adapter.bindToRecyclerView(mRecyclerView);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_record_server:
                        // The service info arrives asynchronously. Before it is cached, a tap
                        // requests it again and shows a failure toast instead of the popup, so a
                        // later tap can succeed.
                        if (service != null){
                            KefuPopup.getInstance().show(getActivity(), service);
                        }else{
                            mPresenter.loadUserService(AppUtils2.getUserId()+"");
                            Toast.makeText(getActivity().getApplicationContext(),"获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.tv_record_continue:

                        // Reapply: copies the tapped record's fields, taken from the adapter's
                        // current data at the given position, into the intent and sets
                        // isApplyAgain to 1.
                        Intent intent1 = new Intent(getActivity(), CommitRebateActivity.class);
                        intent1.putExtra("title", RebateRecordFragment.this.adapter.getData().get(position).getTitle());
                        intent1.putExtra("classifygameId", RebateRecordFragment.this.adapter.getData().get(position).getClassifyGameId());
                        intent1.putExtra("welfareId", RebateRecordFragment.this.adapter.getData().get(position).getWelfareId());
                        intent1.putExtra("gameIcon", RebateRecordFragment.this.adapter.getData().get(position).getGameIcon());
                        intent1.putExtra("activityType", RebateRecordFragment.this.adapter.getData().get(position).getActivityType());
                        intent1.putExtra("activityTime", RebateRecordFragment.this.adapter.getData().get(position).getActivityTime());
                        intent1.putExtra("activityEndTime", RebateRecordFragment.this.adapter.getData().get(position).getActivityEndTime());
                        intent1.putExtra("account", RebateRecordFragment.this.adapter.getData().get(position).getAccount());
                        intent1.putExtra("isApplyAgain", 1);
                        intent1.putExtra("remark", RebateRecordFragment.this.adapter.getData().get(position).getPlayerRemark());

                        startActivity(intent1);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself, not one of its child buttons, opens the detail screen
                // for that record's applyResultId and classifygameId.
                Intent intent = new Intent(getActivity(), WelfareApplyDetailActivity.class);
                intent.putExtra("applyResultId",RebateRecordFragment.this.adapter.getData().get(position).getApplyResultId());
                intent.putExtra("classifygameId",RebateRecordFragment.this.adapter.getData().get(position).getClassifyGameId());
                startActivity(intent);
            }
        });

        // The adapter shows this view when its data is empty, for example when the first page
        // returns no records.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        //下载客服信息，点击查看
        mPresenter.loadUserService(AppUtils2.getUserId()+"");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from the reapply or detail screen shows
        // current records. The load is skipped while mPresenter is null.
        if (mPresenter != null){
            page = 1;
            mPresenter.loadRebateRecords(status+"", page);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks the message for null and displays nothing.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        // Ends paging with the load-more footer hidden and stops the spinner. mSwipeLayout is null
        // once the view bindings are cleared.
        adapter.loadMoreEnd(true);
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showRebateRecords(List<RebateRecordResult.DataListBean> records, boolean isLoadMore) {
        // Results that arrive after the bindings were cleared fail this check and are dropped.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            if (isLoadMore) {
                // Load-more appends the page and lets the adapter ask for the next one. A fresh
                // load replaces the list and re-enables paging, which showLoading may have ended.
                adapter.addData(records);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(records);
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        // When the fragment is detached, getActivity returns null, so the toast is skipped.
        if (getActivity() != null) {
            Toasty.error(getActivity().getApplicationContext(), errMsg).show();
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        // Only caches the data for the service button; nothing on screen changes.
        this.service = dataBean;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadRebateRecords(status+"", page);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.getInstance();
        LogUtils.e("XX", "onLoadMoreRequested");
        adapter.setEnableLoadMore(true);
        // The counter goes up before the request. Example: with page at 1, this call sends page 2.
        page++;
        mPresenter.loadRebateRecords(status+"", page);
    }
}
