/*
 * Shows the games this user follows as a paged two-column grid, fed by FollowGamePresenter, which
 * Dagger injects with this fragment as its view. initData sets up the list, wires refresh, paging
 * and the card button, then requests page 1. loadFollowGames takes the page as a string and a flag
 * that is true for a fresh load. showFollowGames gets the same flag back: true replaces the list,
 * false appends. Tapping a card's button unfollows that game and removes the card, and showLoading
 * ends paging.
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

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.di.component.DaggerFollowGameComponent;
import com.dalsalor.guardian.di.module.FollowGameModule;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.ui.adapter.FollowGameAdapter;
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
public class MyFollowGameFragment extends BaseFragment<FollowGamePresenter> implements SwipeRefreshLayout.OnRefreshListener, FollowGameContract.View2, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;

    private FollowGameAdapter adapter;
    /**
     * Next page to request; initData and onRefresh set it to 1, and onLoadMoreRequested bumps it
     * before each call.
     */
    private int page =1;

    public static MyFollowGameFragment newInstance() {
        return new MyFollowGameFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the follow-game component from the app-wide component and a module holding this
        // view, then injects mPresenter.
        DaggerFollowGameComponent
                .builder()
                .appComponent(appComponent)
                .followGameModule(new FollowGameModule(this))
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
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays until showFollowGames or showLoading stops it.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 2));
        // The adapter starts with an empty list and uses the game card layout; rows come through
        // setNewData or addData.
        adapter = new FollowGameAdapter(getActivity(), R.layout.rcv_my_follow_game_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // setEmptyView below inflates its layout into this bound RecyclerView, so binding has to
        // happen first.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_follow:
                            // Each tap sends unfollow, whatever the button's state, for the game
                            // id as a string. The id is read before remove, while the position
                            // still points at this card.
                            mPresenter.unfollowGame(MyFollowGameFragment.this.adapter.getData().get(position).getClassifygameid() + "");
                            view.setSelected(!view.isSelected());
                            MyFollowGameFragment.this.adapter.remove(position);

                        break;
                    default:
                        break;
                }
            }
        });
        // true marks a fresh load, so the answer replaces the list.
        mPresenter.loadFollowGames(page + "", true);
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }


    @Override
    public void showMessage(@NonNull String message) {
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
        page = 1;
        // Restarts at page "1" with the fresh-load flag set, so the answer replaces the current
        // rows.
        mPresenter.loadFollowGames(page+"", true);
    }

    @Override
    public void onLoadMoreRequested() {
        // false marks an appended page; from a fresh list, successive calls ask for "2", then "3".
        page++;
        mPresenter.loadFollowGames(page+"" , false);
    }

    @Override
    public void showFollowGames(List<FollowGameListResult.Result.GameMessage> gameMessages, boolean isRefresh) {
        // unbind nulls mSwipeLayout, so an answer that arrives after the bindings are cleared is
        // dropped.
        if(mSwipeLayout !=null){
            mSwipeLayout.setRefreshing(false);
            // Here the flag means a fresh load: replace the rows and turn paging back on.
            // Otherwise append and finish the footer.
            if(isRefresh){
                adapter.setNewData(gameMessages);
                adapter.setEnableLoadMore(true);
            }else{
                adapter.addData(gameMessages);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showLoading() {
        // loadMoreEnd(true) marks the last page and hides the end footer, and is skipped once the
        // bindings are cleared.
        if (mSwipeLayout != null) {
            adapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
