/*
 * Shows one game's comments as a paged list with pull-to-refresh, plus like and reply actions
 * inside the list. newInstance stores the sort type, game id and game name in the arguments.
 * initData reads them, builds the adapter and asks the presenter for page 1. The presenter answers
 * through showCommentList, showEmptyCommentList or showCommentListError, which stop the refresh
 * spinner and set the load-more footer to complete, end or failed. pageNo is shared state: a
 * refresh resets it to 1, and each load-more request raises it before asking for the next page.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerCommentsFragmentComponent;
import com.dalsalor.guardian.di.module.GiftModule;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter5;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class CommentsFragment extends BaseFragment<CommentPresenter5> implements SwipeRefreshLayout.OnRefreshListener,
        GameCommentListContract.View {


    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    /**
     * Set by CommentsFragment_ViewBinding and nulled by its unbind, which is why the presenter
     * callbacks test mSwipeLayout before touching views.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Read from the arguments in initData, so each instance keeps its own game and sort.
     */
    private int sortType;
    private String gameId;
    private String gameName;
    /**
     * The page last requested. It starts at 1 and is sent to the presenter as a string.
     */
    private int pageNo = 1;

    /**
     * Created by setupAdapter. The refresh and empty callbacks create it again if it is still
     * null.
     */
    private CommentAdapter adapter;


    /**
     * An empty Bundle is set here so newInstance can write straight into getArguments() without a
     * null check.
     */
    public CommentsFragment(){
        setArguments(new Bundle());
    }

    /**
     * Example: newInstance(2, "g1", "Name") stores sortType 2, which is later sent as "2" with
     * every page request.
     */
    public static CommentsFragment newInstance(int sortType, String gameId, String gameName) {

        CommentsFragment fragment = new CommentsFragment();
        Bundle args = fragment.getArguments();
        args.putInt("sortType", sortType);
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);

        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component that injects mPresenter, passing this fragment to the module.
        DaggerCommentsFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setCommentsModule(new GiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the arguments are missing, gameId stays null and sortType stays 0, and no first load
        // is requested below.
        Bundle args = getArguments();
        if (args != null) {
            sortType = args.getInt("sortType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter must exist before any presenter callback, because the load-more branch of
        // showCommentList uses it without a null check.
        setupAdapter();

        pageNo = 1;
        // With no game id nothing is loaded, and the list shows the adapter's empty view. true
        // marks the request as a refresh, so its result replaces the rows.
        if (!TextUtils.isEmpty(gameId)) {
            mPresenter.loadComments(gameId, "" + pageNo, "" + sortType, true);
        }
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
    public void showCommentListError(String msg) {
        Toasty.error(getActivity().getApplicationContext(), msg).show();
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // Like errors come here too; only a page being loaded marks the footer failed.
            if (adapter != null && adapter.isLoading()) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Ends paging: loadMoreEnd tells the adapter there are no more pages, so it stops asking. The
     * swipe spinner is stopped first if a refresh produced the empty result.
     */
    @Override
    public void showEmptyCommentList() {
        if (mSwipeLayout != null) {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            // The adapter is recreated only if it is missing, so existing rows stay when a later
            // page comes back empty.
            if (adapter == null) {
                setupAdapter();
            }
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void showCommentList(List<CommentItem> comments, boolean isRefresh) {
        // A null or empty list changes nothing here, not even the spinner or the footer.
        if (mSwipeLayout != null && comments != null && comments.size() > 0) {
            // A refresh replaces all rows with page 1 and turns load-more back on after an earlier
            // loadMoreEnd. A later page is appended instead, and its footer is marked complete so
            // the next scroll to the bottom can request again.
            if (isRefresh) {
                if (adapter == null) {
                    setupAdapter();

                }
                adapter.setNewData(comments);
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                adapter.addData(comments);
                adapter.loadMoreComplete();

            }
        }

    }


    /**
     * Creates a new adapter with an empty list and attaches it. Calling this again drops the rows
     * held by the previous adapter.
     */
    private void setupAdapter() {
        adapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<>());
        mRcvComment.setAdapter(adapter);
        adapter.bindToRecyclerView(mRcvComment);
        // Runs when the list is scrolled to the footer. pageNo goes up before the request, for
        // example from 1 to 2 after the first page, and false marks the result to be appended.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                pageNo++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, "" + pageNo, "" + sortType, false);
                }
            }
        }, mRcvComment);
        // Shown while the adapter has no data, for example before the first page arrives or when
        // there is no game id.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Like toggle, where thumb_status 1 means liked. Tapping a liked comment sets
                    // status 2, unselects the icon and lowers the shown count by one. Otherwise it
                    // sets 1 and raises the count, so 7 becomes 8. The row changes on screen
                    // before the presenter is told. The count text must be a plain integer, or
                    // Integer.valueOf throws.
                    case R.id.ll_upvpote:
                        UserDataBean bean = GuardianApplication.getUserData();
                        // Here a user counts as logged in if the user id is not empty. The reply
                        // branch below uses isLoggedIn instead.
                        if (bean != null && !TextUtils.isEmpty(bean.getUserid())) {
                            // Both ids are looked up inside the clicked child view, so the like
                            // layout must contain both of them.
                            ImageView imageView = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView textView = (TextView) view.findViewById(R.id.tv_upvote_count);

                            if (CommentsFragment.this.adapter.getData().get(position).getComment().getThumb_status() == 1) {
                                imageView.setSelected(false);
                                CommentsFragment.this.adapter.getData().get(position).getComment().setThumb_status(2);
                                String countStr = (Integer.valueOf(textView.getText().toString()) - 1) + "";
                                textView.setText(countStr);
                            } else {
                                imageView.setSelected(true);
                                CommentsFragment.this.adapter.getData().get(position).getComment().setThumb_status(1);
                                String countStr = (Integer.valueOf(textView.getText().toString()) + 1) + "";
                                textView.setText(countStr);
                            }

                            mPresenter.likeComment(CommentsFragment.this.adapter.getData().get(position).getComment().getId());

                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // Tapping the comment icon or the row opens the reply screen with this
                    // comment's id and parent id plus the game name and id. Users who are not
                    // logged in go to the login screen instead.
                    case R.id.ll_comment:
                    case R.id.rl:
                        if (GuardianApplication.isLoggedIn()) {
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", CommentsFragment.this.adapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid", CommentsFragment.this.adapter.getData().get(position).getComment().getParentid());

                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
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

    /**
     * Pull-to-refresh starts over at page 1. Unlike initData, it does not check gameId first.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        if (mPresenter != null) {
            mPresenter.loadComments(gameId, "" + pageNo, "" + sortType, true);
        }
    }
}
