/*
 * Shows the hot comments in a paged list with pull to refresh and a search entry. page tracks the
 * last requested page. A refresh sets it to 1 and asks the presenter to replace the list; a
 * load-more raises it and asks for an append, and showComments receives the same flag back. A page
 * shorter than HotCommentsPresenter.PAGE_SIZE ends paging, and a failed load-more rolls page back
 * so the retry asks for the same page again. The screen reuses the fragment_hot_comments layout,
 * hiding its share icon and showing its back button.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerHotCommentsActivityComponent;
import com.dalsalor.guardian.di.module.HotCommentsModule;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 神评 as a screen of its own (PluginConfig.HOT_COMMENTS_ACT): the hot comments page by page, with
 * pull to refresh. Sharing is offered on the main screen's tab (HotCommentsFragment).
 */
public class HotCommentsActivity extends BaseActivity<HotCommentsPresenter> implements HotCommentContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeLayout;
    private HotCommentAdapter2 mAdapter;
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHotCommentsActivityComponent.builder()
                .setAppComponent(appComponent)
                .setHotCommentsModule(new HotCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_hot_comments;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.iv_share).setVisibility(View.GONE);
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(new Intent(HotCommentsActivity.this, SearchHotCommentActivity.class));
            }
        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_hot_comment);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive through showComments.
        mAdapter = new HotCommentAdapter2(this, R.layout.rcv_hot_comment_item, new ArrayList<HotCommentResult.DataBeanX.DataBean>());
        list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // true asks for the new page to be appended to the rows already shown.
                mPresenter.loadHotComments(page, true);
            }
        }, list);
        // The spinner is switched on by hand, because calling onRefresh directly does not show it
        // the way a pull gesture does.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page and replaces the list.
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
        // A short page means there is no more, so load-more stops; a full page leaves it open for
        // the next request. An empty refresh result ends paging at once, and the empty view shows.
        if (comments.size() < HotCommentsPresenter.PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Not asked for here (no share button on this screen).
     */
    @Override
    public void showCommentResult(BaseResult result) {
    }

    @Override
    public void showTip(String msg) {
        Toasty.success(getApplicationContext(), msg).show();
    }

    @Override
    public void showError(String error) {
        // Only a failed load-more is undone. page goes back one, for example from 3 to 2, so the
        // next load-more asks for page 3 again. A failed refresh leaves page at 1.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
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
