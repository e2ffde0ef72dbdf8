/*
 * Shows the user's fans as a paged two-column grid of cards, fed by FansPresenter, which Dagger
 * injects with this fragment as its view. initData resets the page, builds the list, then asks for
 * page 1. A pull to refresh asks for page 1 again, and reaching the end of the list asks for the
 * next page. The presenter answers through showFans, whose flag says whether to append a page or
 * replace the list, or through showLoading, which ends paging. The button on each card sends a
 * follow or unfollow request for that fan's uid.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.di.component.DaggerFansComponent;
import com.dalsalor.guardian.di.module.FansModule;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.presenter.FansPresenter;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.ui.adapter.FansAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Description: <我的粉丝 Fragment><br>
 */
public class MyFansFragment extends BaseFragment<FansPresenter> implements SwipeRefreshLayout.OnRefreshListener, FansContract.View2, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;

    private FansAdapter adapter;
    /**
     * Next page to request, starting at 1; initData and onRefresh reset it, and each load-more
     * request bumps it before the call.
     */
    private int page = 1;

    public static MyFansFragment newInstance() {
        return new MyFansFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // mPresenter is used from initData on, so the component that injects it is built here with
        // a module holding this view.
        DaggerFansComponent
                .builder()
                .appComponent(appComponent)
                .fansModule(new FansModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater container, ViewGroup viewGroup, Bundle savedInstanceState) {
        return container.inflate(R.layout.public_refres_rcv, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        page = 1;
        // The list must exist before the request, because showFans and showLoading both use
        // adapter.
        initView();
        // page + "" gives the string form the presenter takes, here "1".
        mPresenter.loadFansList(page + "");
    }

    private void initView() {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays until the first answer, when showFans or showLoading stops it.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // The adapter starts with an empty list and gets its rows later through setNewData or
        // addData.
        adapter = new FansAdapter(getActivity(), R.layout.rcv_my_friends_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // setEmptyView at the end inflates its layout into the RecyclerView bound here, so this
        // binding has to come first.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling near the end of the list now calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_follow:
                        // The button's selected state picks the request: when selected it sends
                        // follow and drops the card, otherwise it sends unfollow and keeps the
                        // card.
                        if (view.isSelected()) {
                            // The uid is read before remove, since after the removal the same
                            // position points at the next card.
                            mPresenter.follow(MyFansFragment.this.adapter.getData().get(position).getFans_uid());
                            MyFansFragment.this.adapter.remove(position);
                        } else {
                            mPresenter.unfollow(MyFansFragment.this.adapter.getData().get(position).getFans_uid());
                        }
                        // Flips the state so the next tap sends the opposite request.
                        view.setSelected(!view.isSelected());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the info toast is shown through the application
        // context.
        checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh() {
        // Goes back to the first page; the literal "1" matches the reset page.
        page = 1;
        mPresenter.loadFansList("1");
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.getInstance();
        LogUtils.e("XX", "onLoadMoreRequested");
        adapter.setEnableLoadMore(true);
        // The page is bumped before the request, so from a fresh list two load-more calls ask for
        // "2" and then "3".
        page++;
        mPresenter.loadFansList(page + "");
    }


    @Override
    public void showFans(List<FansListResult.DataBeanX.DataBean> data, boolean isLoadMore) {
        // unbind sets mSwipeLayout to null, so an answer that arrives after the bindings are
        // cleared is dropped.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // For a further page, the rows are appended and the load-more footer is finished.
            // Otherwise the whole list is replaced and paging is turned back on.
            if (isLoadMore) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showLoading() {
        // loadMoreEnd(true) marks that no pages are left and hides the end footer. The refresh
        // spinner is stopped too.
        adapter.loadMoreEnd(true);
        mSwipeLayout.setRefreshing(false);
    }
}
