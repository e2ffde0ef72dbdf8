/*
 * Shows a paged, pull-to-refresh list of comments for one game, with the game id and name read
 * from the launching Intent. initData asks the presenter for page 1, and the presenter answers
 * through showCommentReplies, finishCommentReplyView, hideCommentReplyProgress and
 * showCommentReplyError. Those callbacks create the adapter lazily and either replace or append
 * its data. mPage is shared by refresh, which resets it to 1, and load-more, which increments it
 * before each request. Row clicks send logged-out users to the login screen; otherwise they open a
 * reply screen or toggle an upvote on screen before telling the presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerGameCommentComponent;
import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class GameCommentActivity extends BaseActivity<GameCommentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, GameCommentReplyContract.GameCommentReplyView {

    @BindView(R.id.top_title_tv) TextView mTitle;
    @BindView(R.id.top_back_btn) ImageView mBack;
    @BindView(R.id.rcv_all_comment) RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeLayout;

    /**
     * Stays null until initAdapter runs, which happens only on the first presenter callback that
     * needs it. The append branch of showCommentReplies skips the null check because it follows a
     * load-more, and load-more is wired up only inside initAdapter.
     */
    private GameCommentAdapter mAdapter;
    /**
     * 1-based number of the last page requested, sent as a decimal string, so page 3 goes out as
     * "3".
     */
    private int mPage = 1;
    /**
     * Null if the Intent lacks the extra; it is passed unchanged to the presenter and to the reply
     * screen.
     */
    private String mGameId;
    private String mGameName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view, which is how the presenter's
        // results reach the callback methods below.
        DaggerGameCommentComponent.builder()
                .appComponent(appComponent)
                .gameCommentModule(new GameCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates this layout, so every @BindView id above must exist in it.
        return R.layout.activity_game_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mGameName = getIntent().getStringExtra("gameName");
        // With a name such as "X" the title is "X" followed by the all-comments suffix; a null or
        // empty name falls back to the bare heading.
        if (!TextUtils.isEmpty(mGameName)){
            mTitle.setText(mGameName+"的全部评论");
        }else {
            mTitle.setText("全部评论");
        }
        mGameId = getIntent().getStringExtra("gameId");
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // refresh=true makes the response replace the list rather than append to it.
        mPresenter.getComments(mGameId,  mPage+"",true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2 again, not continue from the old
        // count.
        mPage = 1;
        mPresenter.getComments(mGameId,  mPage+"",true);
    }


    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds the adapter over an empty list and installs the load-more footer, the empty view, the
     * load-more listener and the row-child click handling.
     */
    void initAdapter(){
        mAdapter =new GameCommentAdapter(this,R.layout.rcv_game_comment_item,new ArrayList<AllGameCommentResult.Result.Comment>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomNoMoreWhiteView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Setting the empty view by layout id inflates it against the bound RecyclerView, so this
        // line has to come after bindToRecyclerView.
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mAdapter.setEnableLoadMore(true);
                // Incremented before the request, so after the first page the first load-more asks
                // for "2".
                mPage = mPage + 1;
                mPresenter.getComments(mGameId,""+mPage,false);
            }
        },mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ll_comment and rl both open the reply screen for the clicked row. All three
                // actions send a logged-out user to LoginActivity instead.
                switch (view.getId()){
                    case R.id.ll_comment:
                        if (!GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(GameCommentActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }else {
                            goToReply(position);
                        }
                        break;
                    case R.id.rl:
                        if (!GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(GameCommentActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }else {
                            goToReply(position);
                        }
                        break;
                    case R.id.ll_upvpote:
                        if (!GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(GameCommentActivity.this, LoginActivity.class);
                            launchActivity(intent);
                        }else {
                            // These are looked up inside the clicked child, so the ll_upvpote
                            // layout must contain both iv_upvote and tv_upvote_count.
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView textView = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // thumb status 1 means the comment is already upvoted, so this click takes it back
                            if (mAdapter.getData().get(position).getThumb_status() == 1){
                                imageView.setSelected(false);
                                // Undoing sets status 2, so any value other than 1 counts as not
                                // upvoted on the next click.
                                mAdapter.getData().get(position).setThumb_status(2);
                                textView.setText(""+(Integer.valueOf(textView.getText().toString())-1));
                            }else {
                                imageView.setSelected(true);
                                mAdapter.getData().get(position).setThumb_status(1);
                                textView.setText(""+(Integer.valueOf(textView.getText().toString())+1));
                            }
                            // The same presenter call is made for both directions, with only the
                            // comment id passed.
                            mPresenter.upvote(mAdapter.getData().get(position).getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showCommentReplies(List<AllGameCommentResult.Result.Comment> data, boolean refresh) {
        // Null or empty data changes nothing here. This screen shows the end of the list only
        // through finishCommentReplyView.
        if (data !=null ){
            if (data.size() >0){
                if (refresh){
                    if (mAdapter == null) initAdapter();
                    // A refresh replaces all rows and turns load-more back on, since
                    // hideCommentReplyProgress may have turned it off.
                    mAdapter.setNewData(data);
                    mAdapter.setEnableLoadMore(true);
                    mSwipeLayout.setRefreshing(false);
                }else {
                    mAdapter.addData(data);
                    // Marks the current load as finished so that scrolling to the footer can
                    // trigger the next page.
                    mAdapter.loadMoreComplete();

                }
            }
        }
    }

    @Override
    public void finishCommentReplyView() {
        // Creating the adapter here means the no-more footer can still be shown when the first
        // response had no data.
        if (mAdapter == null) initAdapter();
        if (mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(false);
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showCommentReplyError(String error) {
        Toasty.error(getApplicationContext(),error).show();

    }

    @Override
    public void hideCommentReplyProgress() {
        if (mAdapter == null) initAdapter();
        // A load-more in progress is switched off instead of being completed, so the footer stops
        // retrying until a refresh turns it back on.
        if (mAdapter.isLoading()) {
            mAdapter.setEnableLoadMore(false);
        }
        mSwipeLayout.setRefreshing(false);
        // Every failure shows the same fixed network-error text, whatever the cause.
        showCommentReplyError("网络异常");
    }

    /**
     * Passes the clicked comment's id and parentid plus this screen's game name and id, using the
     * reply screen's extra keys, which differ in case from the ones this screen reads.
     */
    private void goToReply(int position){
        Intent intent = new Intent(GameCommentActivity.this, ReplyCommentActivity.class);
        intent.putExtra("id",mAdapter.getData().get(position).getId());
        intent.putExtra("parentid",mAdapter.getData().get(position).getParentid());
        intent.putExtra("gamename",mGameName);
        intent.putExtra("gameid",mGameId);
        launchActivity(intent);
    }
}
