/*
 * Shows a paged list of recommended games that can be pulled to refresh, and routes taps on it.
 * initData sets up the adapter and asks the presenter for page 1. onRefresh resets the page and
 * onLoadMoreRequested raises it, each passing a refresh flag. The presenter answers through
 * showGames, showEmpty, showComplete or showError, which stop the spinner and set the footer
 * state. The first three return early while mSwipeLayout is still null, i.e. before initView has
 * run. A tap either hands the game to an enclosing ChargeFragment or opens GameInfoActivity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerGameFragmentComponent;
import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.presenter.RecommendPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RecommendGameAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 游戏: the recommended games, page by page, pull to refresh; a tap opens the game's page.
 */
public class GameFragment extends BaseFragment<RecommendPresenter> implements RecommendContract.View2,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /** The list kind the presenter shows: games. */
    private static final String TYPE_GAMES = "2";

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * Starts with an empty list; rows arrive only through showGames and showEmpty.
     */
    private RecommendGameAdapter adapter;
    /** One-based page; back to 1 on refresh. */
    private int page = 1;

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGameFragmentComponent.builder()
                .gameFragmentModule(new GameFragmentModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_refres_rcv, container, false);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        mRecyclerView = view.findViewById(R.id.rcv_game_list);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because the first request does not go through
        // onRefresh.
        mSwipeLayout.setRefreshing(true);
        AppUtils.setupRecyclerView(mRecyclerView, new LinearLayoutManager(getActivity()));
        // the saved recharge status decides discount or points display
        adapter = new RecommendGameAdapter(getActivity(), R.layout.rcv_recommend_game_item, new ArrayList<RecommentResult.Data.Game>(),
                SpUtils.getString(AppUtils2.getContext(), "rechargeStatus"));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so position matches what is on
                // screen after refreshes and appends.
                RecommentResult.Data.Game game = (RecommentResult.Data.Game) adapter.getData().get(position);
                // The game id goes on as text in both branches, e.g. classifygameid 123 becomes
                // "123".
                if (getParentFragment() instanceof ChargeFragment) {
                    // in the 充值 tab the list picks the game to recharge
                    ((ChargeFragment) getParentFragment()).charge("" + game.getClassifygameid(), game.getGamename(), game.getPlatformid());
                    return;
                }
                Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                intent.putExtra("gameId", "" + game.getClassifygameid());
                intent.putExtra("gameIcon", game.getGameicon());
                intent.putExtra("gameName", game.getGamename());
                // platformid is always "0" here, whatever platform the game row carries.
                intent.putExtra("platformid", "0");
                launchActivity(intent);
            }
        });
        // Page 1 with refresh set to true, the same call that onRefresh makes.
        mPresenter.requestRecommend(AppUtils2.getUid(), page, TYPE_GAMES, true);
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the next load-more asks for page 2.
        page = 1;
        mPresenter.requestRecommend(AppUtils2.getUid(), page, TYPE_GAMES, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised first; showComplete lowers it again if the request fails.
        page++;
        mPresenter.requestRecommend(AppUtils2.getUid(), page, TYPE_GAMES, false);
    }

    /**
     * The presenter passes its refresh flag as the second argument.
     */
    @Override
    public void showGames(List<RecommentResult.Data.Game> games, boolean isRefresh, int totalPage) {
        if (mSwipeLayout == null) {
            return;
        }
        mSwipeLayout.setRefreshing(false);
        if (isRefresh) {
            adapter.setNewData(games);
        } else {
            adapter.addData(games);
        }
        // Compares the page just loaded with the server's total: page 3 of 3 ends paging, while
        // page 2 of 3 allows another load-more.
        if (page >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        if (mSwipeLayout == null) {
            return;
        }
        mSwipeLayout.setRefreshing(false);
        // An empty first page clears old rows so the empty view shows. An empty later page keeps
        // the rows already loaded and does not lower page.
        if (page == 1) {
            adapter.setNewData(new ArrayList<RecommentResult.Data.Game>());
        }
        adapter.loadMoreEnd();
    }

    /** The request failed: a tap on the failed footer asks for the page again. */
    @Override
    public void showComplete() {
        if (mSwipeLayout == null) {
            return;
        }
        mSwipeLayout.setRefreshing(false);
        // Undoes the load-more increment: a failed page 4 goes back to 3, so the retry asks for 4
        // again. A failed refresh stays at 1.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void showError(String msg) {
        // Only the spinner needs the view here; the toast is shown either way.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
