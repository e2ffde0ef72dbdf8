/*
 * Shows one game's strategies as a list that grows a page at a time, each entry opening as a web
 * page. initData reads the game id, builds the list and asks the presenter for page 1. The
 * presenter answers through showStrategies, showNoData, showError or showLoadComplete. The field
 * page holds the last page that arrived: requests ask for page + 1, and only a successful answer
 * moves it, so a failed request leaves it unchanged. The end of paging is judged from the
 * totalPage carried by each answer.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.GameStrategyComponent;
import com.dalsalor.guardian.di.module.GameStrategyModule;
import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.dalsalor.guardian.mvp.presenter.StrategyPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameStrategyAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The game's strategies (攻略), a page at a time: the next page loads when the end of the list
 * comes into view, until the last page.
 */
public class GameStrategyFragment extends BaseFragment<StrategyPresenter> implements StrategyContract.View2 {

    /** The game of this instance, read from the arguments set by newInstance. */
    private String gameId = "";

    private RecyclerView mRecyclerView;
    private GameStrategyAdapter adapter;
    /**
     * One-based number of the last page shown; reset to 1 whenever a replacing answer arrives.
     */
    private int page = 1;

    /**
     * The id goes into the arguments, which Android keeps when it recreates the fragment, and
     * initData reads it back from there.
     */
    public static GameStrategyFragment newInstance(String gameId) {
        GameStrategyFragment fragment = new GameStrategyFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GameStrategyComponent.newBuilder()
                .setAppComponent(appComponent)
                .setGameStrategyModule(new GameStrategyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_strategy, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments gameId keeps its empty default.
            gameId = getArguments().getString("gameId", "");
        }
        mRecyclerView = getView().findViewById(R.id.rcv_strategy);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so the list moves with an enclosing scrolling parent instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new GameStrategyAdapter(getActivity(), R.layout.rcv_game_strategy_item,
                new ArrayList<GameStrategyResult.DataBeanX.DataBean>());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one shown without moving page; showStrategies
                // advances it when that page arrives. After page 2 this asks for "3". Passing true
                // marks the answer as an append.
                mPresenter.requestStrategy(gameId, (page + 1) + "", true);
            }
        }, mRecyclerView);
        // A strategy opens as a web page, as the community feed opens one.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // adapter.getData() is read at tap time, so position indexes the list as it stands
                // after any appended pages.
                intent.putExtra("url", "https://app.example/Index/index/gameStrategyInfo?gamestrategyid="
                        + adapter.getData().get(position).getId());
                launchActivity(intent);
            }
        });
        // The first request, for page "1", with false so that its answer replaces the list.
        mPresenter.requestStrategy(gameId, page + "", false);
    }

    @Override
    public void showStrategies(List<GameStrategyResult.DataBeanX.DataBean> dataList, boolean isLoadMore, int totalPage) {
        // Worked: with totalPage 3, the first answer sets page to 1 and completes loading; two
        // appends take page to 2 and then 3, and at 3 loadMoreEnd stops further requests.
        if (isLoadMore) {
            page++;
            adapter.addData(dataList);
        } else {
            // A replacing answer always counts as page one, whatever page held before.
            page = 1;
            adapter.setNewData(dataList);
        }
        if (page >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /** The first page is empty: the game has no strategies; a later one: the list is complete. */
    @Override
    public void showNoData() {
        if (adapter.getData().isEmpty()) {
            // Only a GameInfoActivity host is told; under any other activity an empty first page
            // just leaves the list blank.
            if (getActivity() instanceof GameInfoActivity) {
                ((GameInfoActivity) getActivity()).onStrategyEmpty();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    /** Stops loading further pages, so a failing page is not asked for again and again. */
    @Override
    public void showError(String msg) {
        // Passing true to loadMoreEnd ends paging and also hides the end footer instead of showing
        // it.
        adapter.loadMoreEnd(true);
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    /** An empty further page: showNoData follows and ends the list. */
    @Override
    public void showLoadComplete() {
    }

    @Override
    public void showMessage(String message) {
        // Only checks that the message is not null; nothing is shown to the user.
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts through the host activity, so this needs the fragment to be attached; if
        // getActivity() returns null the call throws a NullPointerException.
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
