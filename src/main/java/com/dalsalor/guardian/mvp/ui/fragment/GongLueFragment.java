/*
 * Shows a paged, pull-to-refresh list of comments for one game and lets the user like a comment or
 * open its replies. newInstance stores the game type, id and name in the arguments. initData reads
 * them back, builds the list and asks the presenter for page 1, and the presenter answers through
 * showComments, showNoData or showError. The page counter is the shared state: a refresh resets it
 * to 1 and asks for a first load that replaces the list, while the adapter's load-more callback
 * raises it by one and asks for a page that is appended.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.GongLueComponent;
import com.dalsalor.guardian.di.module.FragmentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 游戏评论列表
 */
public class GongLueFragment extends BaseFragment<CommentPresenter2> implements SwipeRefreshLayout.OnRefreshListener, CommentContract2.View2 {

    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * One-based page sent to the presenter as a string. It is reset to 1 by initData and onRefresh
     * and raised by one for each load-more request, so after two load-mores it is 3.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;
    /**
     * Set only through newInstance, read back from the fragment arguments.
     */
    private String gameId;
    /**
     * Only forwarded as an extra to the reply screen.
     */
    private String gameName;
    /**
     * Stays 0 when there are no arguments, and is sent to the presenter as a string.
     */
    private int gameType = 0;

    /**
     * The arguments go into the fragment arguments, so each instance keeps its own values and
     * they are restored by the system if the fragment is recreated.
     */
    public static GongLueFragment newInstance(int galseType, String gaseId, String gaseName) {
        GongLueFragment fragment = new GongLueFragment();
        Bundle args = new Bundle();
        args.putInt("gameType", galseType);
        args.putString("gameId", gaseId);
        args.putString("gameName", gaseName);
        fragment.setArguments(args);
        return fragment;
    }


    //配置app组件
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GongLueComponent
                .newBuilder()
                .setAppComponent(appComponent)
                .setGongLueModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    //加载xml
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are null when the fragment was not made through newInstance; gameId then stays
        // null and the first load below is skipped.
        Bundle args = getArguments();
        if (args != null) {
            gameType = args.getInt("gameType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // Makes the first request always page 1, even if the counter had been advanced earlier.
        page = 1;
        if (!TextUtils.isEmpty(gameId)) {
            // True marks a first load, so showComments replaces the list instead of appending to
            // it.
            mPresenter.loadComments(gameId, page + "",gameType+"", true);
        }
    }

    // ---------------------------------  数据回调start  ---------------------------------
    @Override
    public void showMessage(String msg) {
        Toasty.success(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        Toasty.error(getActivity().getApplicationContext(), msg).show();
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // Like errors come here too; only a page being loaded marks the footer failed.
            if (commentAdapter != null && commentAdapter.isLoading()) {
                commentAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 加载完毕，无数据
     */
    @Override
    public void showNoData() {
        // A null swipe layout means the bound views have already been cleared by unbind, so a late
        // callback does nothing.
        if (mSwipeLayout != null) {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            if (commentAdapter == null) {
                initAdapter();
            }
            // Tells the adapter there are no more pages. On a first load the list is still empty,
            // so the empty view appears.
            commentAdapter.loadMoreEnd();
        }
    }

    /**
     * 拿到数据
     */
    @Override
    public void showComments(List<CommentItem> data, boolean isFirst) {
        // A null or empty list changes nothing here, for first loads and later pages alike.
        if (mSwipeLayout != null && data != null && data.size() > 0) {
            if (isFirst) {
                if (commentAdapter == null) {
                    initAdapter();
                }
                // Replaces the whole list, which is what a refresh or the first page needs.
                commentAdapter.setNewData(data);
                // Turns load-more on again so scrolling to the bottom can request page 2 after a
                // refresh.
                commentAdapter.setEnableLoadMore(true);//开启加载更多
                mSwipeLayout.setRefreshing(false);
            } else {
                // 加载更多，向adapter中添加数据
                commentAdapter.addData(data);
                // Clears the loading state so the adapter can ask for the next page.
                commentAdapter.loadMoreComplete();
            }
        }
    }

    // ---------------------------------  数据回调end  ---------------------------------


    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Each call builds a fresh adapter over an empty list, puts it on the RecyclerView and
        // attaches all listeners again.
        commentAdapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<CommentItem>());
        mRcvComment.setAdapter(commentAdapter);
        // The adapter needs to be bound to the RecyclerView before an empty view can be set by
        // layout id.
        commentAdapter.bindToRecyclerView(mRcvComment);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentAdapter.setEnableLoadMore(true);
                // The page is raised before the request; false tells the presenter to append the
                // results.
                page += 1;
                mPresenter.loadComments(gameId, page + "",gameType+"", false);
            }
        }, mRcvComment);
        commentAdapter.setEmptyView(R.layout.rcv_empty_view);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_upvpote:
                        // 点赞
                        UserDataBean userData = GuardianApplication.getUserData();
                        if (userData != null && !TextUtils.isEmpty(userData.getUserid())) {
                            ImageView upvote = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView tvUpvote = (TextView) view.findViewById(R.id.tv_upvote_count);

                            // Status 1 counts as liked, and any other value as not liked. A liked
                            // comment showing "5" becomes unliked with "4"; an unliked one showing
                            // "5" becomes liked with "6".
                            if (commentAdapter.getData().get(position).getComment().getThumb_status() == 1) {
                                upvote.setSelected(false);
                                commentAdapter.getData().get(position).getComment().setThumb_status(2);
                                // The count is read from the visible text rather than from the
                                // comment object, so the text must hold a plain integer.
                                int curNum = Integer.valueOf(tvUpvote.getText().toString());
                                curNum -= 1;
                                tvUpvote.setText(curNum + "");
                            } else {
                                upvote.setSelected(true);
                                commentAdapter.getData().get(position).getComment().setThumb_status(1);
                                int curNum = Integer.valueOf(tvUpvote.getText().toString());
                                curNum += 1;
                                tvUpvote.setText(curNum + "");
                            }
                            // The same presenter call is made for liking and unliking, after the
                            // icon, status and count have already changed on screen.
                            mPresenter.praiseComment(commentAdapter.getData().get(position).getComment().getId());

                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                    case R.id.ll_comment:
                    // Both the comment button and the row itself open the reply screen.
                    case R.id.rl:
                        if (GuardianApplication.isLoggedIn()) {
                            // 跳转评论回复
                            Intent commentDetail = new Intent(getActivity(), ReplyCommentActivity.class);
                            commentDetail.putExtra("id", commentAdapter.getData().get(position).getComment().getId());// 评论id
                            commentDetail.putExtra("parentid", commentAdapter.getData().get(position).getComment().getParentid());
                            commentDetail.putExtra("gamename", gameName);
                            commentDetail.putExtra("gameid", gameId);
                            launchActivity(commentDetail);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadComments(gameId, page + "",gameType+"", true);
    }
}
