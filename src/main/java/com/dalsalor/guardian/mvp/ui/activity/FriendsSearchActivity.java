/*
 * Searches community posts by keyword and shows them in a paged list with follow, like and
 * open-detail actions. A search resets to page 1 and asks the presenter for a refresh; reaching
 * the end raises the page and asks for an append. The presenter answers through showFeedList,
 * finishFeedView and hideFeedProgress, which drive the adapter's load-more state. The keyword and
 * type of the last search are kept in fields, so later pages repeat the same query. Opening a post
 * chooses its screen by article type and sign-in state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.DaggerFriendsSearchComponent;
import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Community search: posts whose text contains the keyword, optionally of one article type (extra
 * "type": "1" questions, "2" posts, "3" strategies; extra "content" starts a search at once).
 */
public class FriendsSearchActivity extends BaseActivity<FriendsPresenter2> implements FriendsFeedContract.FriendsFeedView {

    private EditText mSearchView;
    private FriendsAdapter2 mAdapter;
    /**
     * Stays "0" unless the launching intent carries a "type" extra.
     */
    private String mType = "0";
    private String mKeyword = "";
    /**
     * One-based number of the last requested page.
     */
    private int mPage = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFriendsSearchComponent.builder()
                .friendsSearchModule(new FriendsSearchModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("搜索");
        // The type is read once here, and every later load on this screen uses it.
        if (getIntent().getStringExtra("type") != null) {
            mType = getIntent().getStringExtra("type");
        }
        mSearchView = findViewById(R.id.et_search);
        RecyclerView list = findViewById(R.id.rcv_friends);
        AppUtils.setupRecyclerView(list, new LinearLayoutManager(this));
        mAdapter = new FriendsAdapter2(this, R.layout.rcv_friends_item);
        list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.rcv_empty_view);
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            load(false);
        }, list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(mAdapter.getData().get(position)));
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // The typed text is trimmed before searching; an empty keyword is still sent.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mSearchView.getText().toString().trim()));
        String content = getIntent().getStringExtra("content");
        // A "content" extra fills the search box and starts a search at once.
        if (content != null) {
            mSearchView.setText(content);
            search(content);
        }
    }

    private void search(String keyword) {
        mKeyword = keyword;
        // Resetting the page to 1 makes the results replace the list rather than be appended to
        // it.
        mPage = 1;
        load(true);
    }

    private void load(boolean isRefresh) {
        // Always asks for 10 rows per page with the stored keyword and type. isRefresh comes back
        // in showFeedList, where it chooses between replacing and appending.
        mPresenter.loadFriends("10", mPage + "", isRefresh, mKeyword, mType, "");
    }

    private void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        FriendsResult.DataBeanX.DataBean post = mAdapter.getData().get(position).getResultList();
        switch (view.getId()) {
            case R.id.img_concern:
                // The icon's selected state stands for "already following": a selected icon sends
                // unfollow, otherwise follow. The state flips at once, without waiting for the
                // server's answer.
                if (view.isSelected()) {
                    mPresenter.unfollowUser(post.getAppuserid());
                } else {
                    mPresenter.followUser(post.getAppuserid());
                }
                view.setSelected(!view.isSelected());
                break;
            case R.id.ll_thumbs:
                // Passes the post id, not the poster's id, to the presenter.
                mPresenter.followUserByType(post.getId() + "");
                break;
            case R.id.ll_comment:
            case R.id.btn_show_all:
                openDetail(mAdapter.getData().get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Type "3" posts open in WebActivity with an address built from the post id, whether or not
     * anyone is signed in. Other types need a signed-in user and open FriendsDetailActivity with
     * the type, post id and poster id as strings; otherwise the login screen opens.
     */
    private void openDetail(FriendsItem item) {
        FriendsResult.DataBeanX.DataBean post = item.getResultList();
        if ("3".equals(post.getArticle_type())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "https://app.example/Index/index/gameStrategyInfo?gamestrategyid=" + post.getId());
            startActivity(intent);
        } else if (GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(this, FriendsDetailActivity.class);
            intent.putExtra("arttype", post.getArticle_type());
            intent.putExtra("forumid", "" + post.getId());
            intent.putExtra("frienduid", "" + post.getAppuserid());
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void showFeedList(List<FriendsResult.DataBeanX.DataBean> items, boolean isRefresh) {
        // Every row is built with the sign-in flag (1 or 0) and the user id ("0" when signed out)
        // as read at this moment.
        int login = GuardianApplication.isLoggedIn() ? 1 : 0;
        String userId = login == 1 ? GuardianApplication.getUserData().getId() : "0";
        List<FriendsItem> rows = new ArrayList<>();
        for (FriendsResult.DataBeanX.DataBean item : items) {
            rows.add(new FriendsItem(login, userId, item));
        }
        if (isRefresh) {
            mAdapter.setNewData(rows);
            // Load-more is re-enabled on a fresh result, so a new search can page again after an
            // earlier finishFeedView ended paging.
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(rows);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void finishFeedView() {
        // Marks the list as ended, so no further pages are requested until a refresh.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void hideFeedProgress() {
        // Switches the adapter's footer to its failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showFeedError(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void showFollowResult(String msg) {
        Toasty.info(getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
