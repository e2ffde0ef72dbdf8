/*
 * Lists the user's comments in a paged RecyclerView. The first page is requested in initData, and
 * pull-to-refresh requests page 1 again. Scrolling to the end asks the presenter for the next
 * page. The presenter answers through showMessages, which replaces or appends the list, and
 * through showLoading, which ends paging.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.MyCommentComponent;
import com.dalsalor.guardian.di.module.MyCommentModule;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.presenter.MyCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的评论: the user's game comments, each with its tag, images and the replies it got; pull to
 * refresh, more pages on scrolling.
 */
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MessageContract.View2, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    /**
     * The last page requested, counted from 1: load-more increments it before asking, and refresh
     * sets it back to 1.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyCommentComponent.builder()
                .appComponent(appComponent)
                .myCommentModule(new MyCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的评论");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(this, R.layout.rcv_my_comment_item, new ArrayList<MessageResult.MessageData.Message>());
        // The adapter must be bound to the RecyclerView before setEmptyView can take a layout id.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 the first load-more asks for page 2 with isRefresh
                // false.
                page++;
                mPresenter.loadComments(page, false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mPresenter.loadComments(page, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadComments(page, true);
    }

    /** Called when no more pages follow (an empty or short page, or an error). */
    @Override
    public void showLoading() {
        mSwipeLayout.setRefreshing(false);
        // loadMoreEnd stops further load-more requests until a refresh re-enables them in
        // showMessages.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showMessages(List<MessageResult.MessageData.Message> messages, boolean isRefresh) {
        if (isRefresh) {
            mSwipeLayout.setRefreshing(false);
            // A null result becomes an empty list, so the empty view shows instead of stale items.
            mAdapter.setNewData(messages == null ? new ArrayList<MessageResult.MessageData.Message>() : messages);
            // Paging is re-enabled here because an earlier loadMoreEnd may have turned it off.
            mAdapter.setEnableLoadMore(true);
        } else if (messages != null && !messages.isEmpty()) {
            // A non-empty page is appended and loadMoreComplete lets the next scroll ask again. An
            // empty page does nothing here; the end of the list is left to showLoading.
            mAdapter.addData(messages);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
