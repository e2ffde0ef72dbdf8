/*
 * Shows one game's comments in one sort order, in a list whose footer either fetches further pages
 * or collapses back to the first page. newInstance stores the game and sort order as arguments.
 * initData reads them, builds the adapter and footer, and asks the presenter for page 1; the
 * presenter answers through showComments, showLoading and showError. The page counter, the
 * expanded flag and the footer are shared by these callbacks and by the footer, load-more and item
 * listeners set up in initAdapter. Replying, liking and writing a comment need a logged-in user;
 * otherwise the login screen opens.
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
import butterknife.OnClick;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.DaggerAllCommentComponent;
import com.dalsalor.guardian.di.module.AllCommentModule;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AllCommentFragment extends BaseFragment<CommentPresenter3> implements SwipeRefreshLayout.OnRefreshListener, CommentContract.View2 {

    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.tv_game_comment)
    TextView mCommentTv;
    /**
     * Created by initAdapter; showLoading and showComments also create it on demand if a presenter
     * callback arrives first.
     */
    private CommentAdapter adapter;
    /**
     * Recreated on each initAdapter call and handed to the adapter as its first data; showComments
     * clears it on a refresh and appends every batch it receives.
     */
    private ArrayList<CommentItem> list;
    /**
     * These fields are per instance and read from the arguments set by newInstance.
     */
    private int sortType = 0;
    /**
     * The number of the last page requested; it is incremented before each footer or load-more
     * request and reset to 1 by initData and onRefresh.
     */
    private int page = 1;//评论页码
    private String gameId;
    private String gameName;
    private String platformId;
    /**
     * True while the footer offers to hide comments; the next footer tap then reloads page 1 as a
     * refresh instead of fetching another page.
     */
    private boolean expanded = false;

    /**
     * The values travel in a Bundle because arguments survive re-creation of the fragment, while
     * plain fields do not.
     */
    public static AllCommentFragment newInstance(int sort, String gId, String gName, String pId) {
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle args = new Bundle();
        args.putInt("sortType", sort);
        args.putString("gameId", gId);
        args.putString("gameName", gName);
        args.putString("platformId", pId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData, the listeners and the public load methods all call.
        DaggerAllCommentComponent
                .builder()
                .setAppComponent(appComponent)
                .setAllCommentModule(new AllCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, the fields keep their defaults (sort 0 and null ids), and the empty
        // gameId check below skips the first load.
        if (args != null) {
            sortType = args.getInt("sortType");
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
            platformId = args.getString("platformId");
        }
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 写评论 is this tab's: the other tabs share the layout and leave it hidden.
        mCommentTv.setVisibility(View.VISIBLE);
        initAdapter();
        page = 1;
        if (!TextUtils.isEmpty(gameId)) {
            // true asks for the result to replace the list; "0" is the status sent by every
            // request here except loadComments.
            mPresenter.loadGameComments(gameId, page + "", sortType + "", true, "0");
        }
    }

    @Override
    public void showMessage(String message) {
        Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showError(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
        // Like errors come here too; only a page being loaded marks the footer failed.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
        // Does nothing once the views are unbound, because unbinding sets mRcvComment to null.
        if (mRcvComment != null) {
            if (adapter == null) {
                initAdapter();
            }
            // More than five loaded comments put the footer into its collapse state; five or fewer
            // hide it, and automatic loading is ended in either case.
            if (adapter.getData().size() > 5) {
                ImageView collapsibleBtn = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                collapsibleBtn.setImageResource(R.drawable.ic_collapsible_close);
                ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
                expanded = true;
            } else {
                footerView.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showComments(List<CommentItem> comments, boolean reflash, int pageCount) {
        // A null or empty batch changes nothing, except that on a refresh it hides the footer.
        if (comments != null && comments.size() > 0) {
            if (reflash) {
                list.clear();
                if (adapter == null) {
                    initAdapter();
                }
                // A refresh that brings fewer than five comments hides the footer.
                if (comments.size() < 5) {
                    footerView.setVisibility(View.GONE);
                }
                adapter.setNewData(comments);

                // Automatic load-more stays off after a refresh; later pages come only from footer
                // taps, and each tap enables it again.
                adapter.setEnableLoadMore(false);
            } else {
                adapter.addData(comments);

                // Finishes the load-more started by the footer or the listener so that another one
                // can begin.
                adapter.loadMoreComplete();
            }


            // On the last page, for example page 3 of pageCount 3, the footer shows the hide text
            // and loading ends; with more than five rows, expanded is set so the next tap
            // collapses. On page 1 of 3, the footer shows the see-more text, and a page past
            // pageCount shows the hide text.
            if (pageCount == page) {
                if (adapter.getData().size() > 5) {
                    ImageView collapsibleBtn = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                    collapsibleBtn.setImageResource(R.drawable.ic_collapsible_close);
                    expanded = true;
                }
                ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
                adapter.loadMoreEnd();
            } else {
                if (page > pageCount) {
                    ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击隐藏部分评论");
                } else {
                    ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击查看更多评论");
                }
            }

            // Every batch is also appended to list, after a refresh has cleared it.
            list.addAll(comments);


        } else {
            if (reflash) {
                footerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The footer row, recreated by initAdapter; its icon and tv_more_tips text follow the expanded
     * state.
     */
    View footerView;

    private void initAdapter() {
        list = new ArrayList<>();
        // Inflated without a parent because the adapter attaches it as its footer below.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_rcv_foot, null);
        ((TextView) footerView.findViewById(R.id.tv_more_tips)).setText("点击查看更多评论");
        adapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, list);
        mRcvComment.setAdapter(adapter);

        adapter.bindToRecyclerView(mRcvComment);
        adapter.addFooterView(footerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes adapter.getData(), which holds the rows on screen.
                switch (view.getId()) {
                    case R.id.ll_comment:
                    case R.id.rl:
                        if (GuardianApplication.isLoggedIn()) {//已经登录的
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", ((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().getId());
                            intent.putExtra("parentid", ((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:
                        UserDataBean userData = GuardianApplication.getUserData();
                        // Liking checks for a non-empty user id, while replying uses isLoggedIn
                        // and writing a comment checks getId.
                        if (userData != null && !TextUtils.isEmpty(userData.getUserid())) {//已经登录
                            ImageView upvoteIcon = (ImageView) view.findViewById(R.id.iv_upvote);
                            TextView upvoteCount = (TextView) view.findViewById(R.id.tv_upvote_count);
                            // Status 1 means liked, so the tap unlikes: it sets status 2 and
                            // lowers the shown count. Any other status likes and raises it. For
                            // example, a liked comment with a count of 12 turns to 11 with status
                            // 2.
                            if (((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().getThumb_status() == 1) {//已赞
                                upvoteIcon.setSelected(false);
                                ((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().setThumb_status(2);
                                // The count is parsed from the row's text, so that text must be a
                                // plain integer or Integer.valueOf throws.
                                int count = Integer.valueOf(upvoteCount.getText().toString());
                                upvoteCount.setText((count - 1) + "");
                            } else {
                                upvoteIcon.setSelected(true);
                                ((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().setThumb_status(1);
                                int count = Integer.valueOf(upvoteCount.getText().toString());
                                upvoteCount.setText((count + 1) + "");
                            }
                            // The same request is sent for both like and unlike, after the icon
                            // and the number have already changed on screen.
                            mPresenter.likeComment(((CommentItem) AllCommentFragment.this.adapter.getData().get(position)).getComment().getId());
                        } else {//未登录
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                }
            }
        });

        adapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // reload decides whether the answer replaces the list (collapse) or is appended to
                // it (next page).
                boolean reload = false;
                if (expanded) {
                    // Setting page to 0 makes the increment below request page 1, so collapsing
                    // reloads the first page as a refresh.
                    page = 0;
                    expanded = false;
                    ImageView collapsibleBtn = (ImageView) footerView.findViewById(R.id.collapsible_btn_icon);
                    collapsibleBtn.setImageResource(R.drawable.ic_collapsible_open);
                    reload = true;
                }

                // For example, a tap when not expanded at page 2 enables load-more and requests
                // page 3, which is appended.
                adapter.setEnableLoadMore(true);
                page++;
                if (mPresenter != null) {
                    mPresenter.loadGameComments(gameId, page + "", sortType + "", reload, "0");
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabled at once so the listener cannot fire again before this page returns;
                // showComments then completes the load or ends it.
                adapter.setEnableLoadMore(false);
                page++;
                if (mPresenter != null) {
                    mPresenter.loadGameComments(gameId, page + "", sortType + "", false, "0");
                }
            }
        }, mRcvComment);
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 and replaces the list with the result.
        page = 1;
        if (mPresenter != null) {
            mPresenter.loadGameComments(gameId, page + "", sortType + "", true, "0");
        }
    }

    @OnClick({R.id.tv_game_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_comment:
                UserDataBean userDataBean = GuardianApplication.getUserData();
                if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("status", "1");
                    intent.putExtra("platformId", platformId);
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    launchActivity(intent);
                }
                break;
        }
    }

    /**
     * Reloads page p as a refresh with the given status; p is already text, and the page counter
     * is left unchanged.
     */
    public void loadComments(String p, String status) {
        if (mPresenter != null && mRcvComment != null) {
            mPresenter.loadGameComments(gameId, p + "", sortType + "", true, status);
        }
    }
}
