/*
 * Shows the users this user follows as a paged two-column grid, fed by FollowPresenter, which
 * Dagger injects with this fragment as its view. initData resets the page and sends the page 1
 * request, then builds the list. A pull to refresh reloads page 1, and reaching the end of the
 * list asks for the next page. Results come back through showFollows, whose flag says whether to
 * append or replace, and showNoMoreData ends paging. The button on each card follows or unfollows
 * that friend's uid.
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
import com.dalsalor.guardian.di.component.DaggerFollowComponent;
import com.dalsalor.guardian.di.module.FollowModule;
import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.presenter.FollowPresenter;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.ui.adapter.FollowAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Description: <我的关注 Fragment><br>
 */
public class MyFollowFragment extends BaseFragment<FollowPresenter> implements SwipeRefreshLayout.OnRefreshListener, FollowContract.View2, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;

    private FollowAdapter adapter;
    /**
     * Next page to request, starting at 1; initData and onRefresh set it back to 1, and each
     * load-more request bumps it first.
     */
    private int page =1;

    public static MyFollowFragment newInstance() {
        return new MyFollowFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the follow component from the app-wide component and a module holding this view,
        // then injects mPresenter.
        DaggerFollowComponent
                .builder()
                .appComponent(appComponent)
                .followModule(new FollowModule(this))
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
        // page + "" sends the page as a string, here "1".
        mPresenter.loadFollowList(page + "");
        initView();
    }

    private void initView() {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays until showFollows or showNoMoreData stops it.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // The adapter starts with an empty list; rows arrive through setNewData or addData.
        adapter = new FollowAdapter(getActivity(), R.layout.rcv_my_friends_item, new ArrayList<>());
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
                        // When the button is selected, the tap unfollows the friend and drops the
                        // card. Otherwise it sends follow and keeps the card.
                        if (view.isSelected()) {
                            // The uid is read before remove, because after the removal the
                            // position refers to the next card.
                            mPresenter.unfollow(MyFollowFragment.this.adapter.getData().get(position).getFriend_uid());
                            MyFollowFragment.this.adapter.remove(position);
                        } else {
                            mPresenter.follow(MyFollowFragment.this.adapter.getData().get(position).getFriend_uid());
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
        // A null message is rejected, then an info toast is shown through the application context.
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
        // Restarts at the first page; the literal "1" equals the reset page.
        page = 1;
        mPresenter.loadFollowList("1");
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.getInstance();
        LogUtils.e("XX", "onLoadMoreRequested");
        adapter.setEnableLoadMore(true);
        // Bumps the page first, so a fresh list asks for "2", then "3", and so on.
        page++;
        mPresenter.loadFollowList(page+"");
    }


    @Override
    public void showFollows(List<FollowListResult.Result.Follow> follows, boolean isLoadMore) {
        // unbind nulls mSwipeLayout, so an answer that arrives after the bindings are cleared is
        // ignored.
        if(mSwipeLayout !=null){
            mSwipeLayout.setRefreshing(false);
            // For a further page, the rows are appended and the footer is finished. For page 1,
            // the list is replaced and paging is turned back on.
            if(isLoadMore){
                adapter.addData(follows);
                adapter.loadMoreComplete();
            }else{
                adapter.setNewData(follows);
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showNoMoreData() {
        // loadMoreEnd(true) marks the last page and hides the end footer; the refresh spinner is
        // stopped as well.
        adapter.loadMoreEnd(true);
        mSwipeLayout.setRefreshing(false);
    }
}
