/*
 * Runs the hot comments tab: a swipe-refreshable list that grows a page at a time, a search entry
 * and a share button. onRefresh resets to page 1 and replaces the list. The load-more listener
 * increments page first and then appends. showComments ends paging on a short page, and showError
 * steps page back when a further page fails. Sharing takes three steps: the presenter fetches a
 * link, showCommentResult hands it to ShareSDK's Wechat platform, and a completed share calls
 * addShareScore.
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
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerHotCommentsFragmentComponent;
import com.dalsalor.guardian.di.module.HotCommentsModule;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter2;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 神评 tab of the main screen: the most upvoted game comments, page by page with pull to refresh,
 * and a share button (signed-in users) whose finished share earns points.
 */
public class HotCommentsFragment extends BaseFragment<HotCommentsPresenter> implements HotCommentContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeLayout;
    private HotCommentAdapter2 mAdapter;
    /**
     * One-based number of the page last asked for; it moves before the request, not after the
     * answer.
     */
    private int page = 1;

    public static HotCommentsFragment newInstance() {
        return new HotCommentsFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHotCommentsFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setHotCommentsModule(new HotCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_comments, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        View root = getView();
        // Views are looked up in getView(), the layout that initView returned.
        mSwipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rcv_hot_comment);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HotCommentAdapter2(getActivity(), R.layout.rcv_hot_comment_item, new ArrayList<HotCommentResult.DataBeanX.DataBean>());
        list.setAdapter(mAdapter);
        // Binding must come before setEmptyView with a layout id, which inflates the empty view
        // against the bound list.
        mAdapter.bindToRecyclerView(list);
        // The empty view shows whenever the adapter holds no comments.
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; showError undoes it if the page fails. Worked:
                // after page 1 this asks for 2; a failure sets page back to 1, and a tap on the
                // failed footer asks for 2 again.
                page++;
                mPresenter.loadHotComments(page, true);
            }
        }, list);
        root.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only signed-in users fetch a share link; anyone else gets the login screen.
                if (GuardianApplication.isLoggedIn()) {
                    mPresenter.getShareLink();
                } else {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // 搜索热评 (PluginConfig.GAME_SEARCH_HOT_ACT, "热门神评") belongs with this page.
        root.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(new Intent(getActivity(), SearchHotCommentActivity.class));
            }
        });
        // The spinner is started by hand, since calling onRefresh directly does not start it the
        // way a swipe does.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Page 1 with false, so the answer replaces the list.
        page = 1;
        mPresenter.loadHotComments(page, false);
    }

    @Override
    public void showLoading() {
        mSwipeLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean append) {
        if (append) {
            mAdapter.addData(comments);
        } else {
            mAdapter.setNewData(comments);
        }
        // A page of exactly PAGE_SIZE comments keeps paging on; the next request then comes back
        // short and ends it.
        if (comments.size() < HotCommentsPresenter.PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * The share link: shared to Wechat; a finished share is reported for its points.
     */
    @Override
    public void showCommentResult(BaseResult result) {
        // Any non-zero code counts as failure: its message goes through showError and nothing is
        // shared.
        if (result.getCode() != 0) {
            showError(result.getMsg());
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle("神评");
        params.setText("来看看玩家们的神评");
        // The returned data serves as both the title link and the page link.
        params.setTitleUrl(result.getData());
        params.setUrl(result.getData());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only a completed share earns points; an error or a cancel is ignored.
                mPresenter.addShareScore();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // The outcome arrives at the listener set just above.
        wechat.share(params);
    }

    @Override
    public void showTip(String msg) {
        Toasty.success(getActivity().getApplicationContext(), msg).show();
    }

    /**
     * A tap on the failed footer asks for the next page again.
     */
    @Override
    public void showError(String error) {
        // Only a failing load-more is undone here. A failure of the first page, the share link or
        // the score leaves page unchanged.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
        Toasty.error(getActivity().getApplicationContext(), error).show();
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
}
