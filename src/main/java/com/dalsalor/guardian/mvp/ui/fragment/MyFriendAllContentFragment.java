/*
 * Shows forum posts as a paged single-column list, fed by FriendContentPresenter, which Dagger
 * injects with this fragment as its view. initData requests page 1 with the shared type value,
 * then builds the list. A pull to refresh repeats that request, and reaching the end of the list
 * fetches the next page. Results come through showForums, whose flag is true for a fresh load, and
 * showNoMoreData ends paging. Taps on a post either toggle following its author or open the post's
 * detail screen, and both send a user who is not logged in to the login screen instead.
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
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.di.component.DaggerFriendContentComponent;
import com.dalsalor.guardian.di.module.FriendContentModule;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.presenter.FriendContentPresenter;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.adapter.FriendsAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class MyFriendAllContentFragment extends BaseFragment<FriendContentPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyFriendContract.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;

    private FriendsAdapter adapter;
    /**
     * Next page to request; only onRefresh resets it, and onLoadMoreRequested bumps it before each
     * call.
     */
    private int page = 1;
    /**
     * A static field, so every instance of this fragment sends the same value as the second
     * argument of loadForums.
     */
    private static String type = "0";

    public static MyFriendAllContentFragment newInstance() {
        return new MyFriendAllContentFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFriendContentComponent
                .builder()
                .appComponent(appComponent)
                .friendContentModule(new FriendContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater container, ViewGroup viewGroup, Bundle savedInstanceState) {
        return container.inflate(R.layout.public_refres_rcv, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setRefreshing(true);
        // The first request passes the literal "1" with the fresh-load flag, so the answer
        // replaces the list.
        mPresenter.loadForums("1", type, true);
        // A grid with a span of 1 lays the posts out in a single column.
        AppUtils.setupRecyclerView(mRecyclerView, new GridLayoutManager(getActivity(), 1));
        adapter = new FriendsAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // setEmptyView below inflates its layout into this bound RecyclerView, so binding has to
        // happen first.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_concern:
                        // The follow toggle works only when GuardianApplication.isLoggedIn() is true;
                        // otherwise the tap opens the login screen and the state stays as it is.
                        if (GuardianApplication.isLoggedIn()) {
                            if (view.isSelected()) {
                                // The selected state picks unfollow or follow for the post
                                // author's id, sent as a string.
                                mPresenter.unfollow(MyFriendAllContentFragment.this.adapter.getData().get(position).getAppuserid() + "");
                            } else {
                                mPresenter.follow(MyFriendAllContentFragment.this.adapter.getData().get(position).getAppuserid() + "");
                            }
                            // Flips the state so the next tap sends the opposite request.
                            view.setSelected(!view.isSelected());
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // These three views all open the post detail screen.
                    case R.id.btn_show_all:
                    case R.id.rcv_user_zan_content:
                    case R.id.ll_comment:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
                            // The post type, forum id and author id are passed as string extras
                            // under the keys arttype, forumid and frienduid.
                            intent.putExtra("arttype", MyFriendAllContentFragment.this.adapter.getData().get(position).getArticle_type() + "");
                            intent.putExtra("forumid", MyFriendAllContentFragment.this.adapter.getData().get(position).getForum_id() + "");
                            intent.putExtra("frienduid", MyFriendAllContentFragment.this.adapter.getData().get(position).getAppuserid() + "");
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        // A null message is rejected, then an info toast is shown through the application context.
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
        // Back to page "1" with the fresh-load flag, which replaces the current rows.
        mPresenter.loadForums(page + "", type, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Logs the page before it is bumped, so the value shown is the last page loaded.
        LogUtils.getInstance().d("", "onLoadMoreRequested===" + page);
        page++;
        // false marks an appended page; from a fresh list, successive calls ask for "2", then "3".
        mPresenter.loadForums(page + "", type, false);
    }

    @Override
    public void showForums(List<MyFriendContentResult.Result.Forum> forums, boolean isRefresh) {
        // unbind nulls mSwipeLayout, so an answer that arrives after the bindings are cleared is
        // dropped.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // A fresh load replaces the rows and re-enables paging. A further page is appended and
            // the footer is finished.
            if (isRefresh) {
                adapter.setNewData(forums);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(forums);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showNoMoreData() {
        if (mSwipeLayout != null) {
            // loadMoreEnd(true) marks the last page and hides the end footer, and is skipped once
            // the bindings are cleared.
            adapter.loadMoreEnd(true);
            mSwipeLayout.setRefreshing(false);
        }
    }
}
