/*
 * Shows a paged list of comments for one game, chosen by the sort, id and name passed through
 * newInstance, and lets the user open a reply screen or toggle a like on a comment. initData reads
 * the arguments, wires the swipe refresh and the adapter, and asks the presenter for page 1 when
 * an id is present. Pull to refresh and the adapter's load-more callback call the same presenter
 * method, with needClear true for page 1 and false for later pages. The presenter answers through
 * showCommentPage, showEmptyCommentPage or showCommentPageError, which replace or append data and
 * reset the spinner and the load-more footer. The page field is shared state: it is reset to 1 on
 * refresh and incremented before each load-more request.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dalsalor.guardian.component.DaggerFlauntComponent;
import com.dalsalor.guardian.di.module.FlauntModule;
import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class FlauntFragment extends BaseFragment<CommentPresenter> implements SwipeRefreshLayout.OnRefreshListener , CommentListContract.CommentListView {

    /**
     * Created by initAdapter; the paths that replace or end the list recreate it through
     * initAdapter when it is null.
     */
    private CommentAdapter commentAdapter;
    @BindView(R.id.rcv_comment)
    RecyclerView mRcvComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Per instance, read from the fragment arguments so it is restored after process death.
     */
    private int commentSort = 0;
    /**
     * Next page number to request; page 1 always goes with needClear true, so a refresh replaces
     * the list while higher pages append.
     */
    private int page = 1; ;//请求页码
    /**
     * When empty or missing, initData sends no first request, but refresh and load-more still pass
     * it to the presenter as it is.
     */
    private String gameId;
    /**
     * Only forwarded to the reply screen as the gamename extra.
     */
    private String gameName;

    // The arguments are kept in the fragment arguments of each instance
    public static FlauntFragment newInstance(int commentType, String id , String name) {
        FlauntFragment fragment = new FlauntFragment();
        // Stores the sort, id and name for this instance only.
        Bundle args = new Bundle();
        args.putInt("commentSort", commentType);
        args.putString("gameId", id);
        args.putString("gameName", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view for FlauntModule and injects
        // mPresenter; initData calls mPresenter without a null check, so injection has to have
        // happened first.
        DaggerFlauntComponent
                .builder()
                .appComponent(appComponent)
                .module(new FlauntModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments the fields keep sort 0 and a null id and name.
        Bundle args = getArguments();
        if (args != null) {
            commentSort = args.getInt("commentSort", 0);
            gameId = args.getString("gameId");
            gameName = args.getString("gameName");
        }
        mSwipeLayout.setOnRefreshListener(this);
        mRcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // Resets paging so a repeated initData starts again from the first page.
        page = 1 ;
        if(!TextUtils.isEmpty(gameId)){
            // Page and sort go to the presenter as strings, e.g. page 1 and sort 2 become "1" and
            // "2"; true asks for the list to be replaced.
            mPresenter.loadComments(gameId, page+"", commentSort+"", true);
        }

    }

    @Override
    public void showMessage(String msg) {
        // getActivity() is dereferenced directly, so this must only be called while the fragment
        // is attached.
        Toasty.success(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showCommentPageError(String msg) {
        Toasty.error(getActivity().getApplicationContext(),msg).show();
        // The spinner is stopped on every error, since the error may end either a refresh or a
        // page load.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
            // Like errors come here too; only a page being loaded marks the footer failed.
            if (commentAdapter != null && commentAdapter.isLoading()) {
                commentAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showEmptyCommentPage() {
        if (mSwipeLayout != null) {
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            if (commentAdapter == null) {
                initAdapter();
            }
            // Marks the load-more footer as finished so the adapter stops asking for further pages
            // of this list.
            commentAdapter.loadMoreEnd();
        }
    }



    @Override
    public void showCommentPage(List<CommentItem> commentItemList, boolean needClear) {
        if (mSwipeLayout != null) {
            // A null or empty list changes nothing here, not even the spinner or the footer.
            if (commentItemList != null && commentItemList.size() > 0) {
                if (needClear) {
                    if (commentAdapter == null) {
                        initAdapter();
                    }
                    // The new page replaces the data and load-more is enabled again, which a
                    // loadMoreEnd from an earlier empty result may have stopped.
                    commentAdapter.setNewData(commentItemList);
                    commentAdapter.setEnableLoadMore(true);
                    mSwipeLayout.setRefreshing(false);
                } else {
                    // Later pages append to the existing data and reset the footer so the next
                    // scroll to the end can request another page; this branch uses the adapter as
                    // already created.
                    commentAdapter.addData(commentItemList);
                    commentAdapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Creates a fresh adapter over an empty list and attaches it, so calling it again drops any
     * comments already loaded.
     */
    private void initAdapter(){
        commentAdapter = new CommentAdapter(getActivity(), R.layout.rcv_game_comment_item, new ArrayList());
        mRcvComment.setAdapter(commentAdapter);
        // Binding the adapter to the RecyclerView lets setEmptyView take a layout id, which it
        // inflates against the bound list.
        commentAdapter.bindToRecyclerView(mRcvComment);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentAdapter.setEnableLoadMore(true);
                // page is raised before the request, e.g. after page 1 the first load-more asks
                // for page 2.
                page++;
                if (mPresenter != null) {
                    mPresenter.loadComments(gameId, "" + page, commentSort + "", false);
                }
            }
        }, mRcvComment);
        commentAdapter.setEmptyView(R.layout.rcv_empty_view);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the comment body and the rl area open the reply screen for logged-in users;
                // anyone else is sent to login.
                switch (view.getId()){
                    case R.id.ll_comment:
                    case R.id.rl:
                        if(GuardianApplication.isLoggedIn()){
                            Intent intent = new Intent(getActivity() , ReplyCommentActivity.class);
                            // The reply screen gets the tapped row's comment id and parent id
                            // together with the game name and id.
                            intent.putExtra("id" , commentAdapter.getData().get(position).getComment().getId());
                            intent.putExtra("parentid" , commentAdapter.getData().get(position).getComment().getParentid());
                            intent.putExtra("gamename",gameName);
                            intent.putExtra("gameid" , gameId);

                            launchActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity() , LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    case R.id.ll_upvpote:
                        UserDataBean user = GuardianApplication.getUserData();
                        // The like path checks for a stored user id rather than isLoggedIn, so a
                        // user object without an id is also sent to login.
                        if(user == null || TextUtils.isEmpty(user.getUserid())){
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }else {
                            // The icon and count are searched inside the clicked child view, so
                            // both must sit under ll_upvpote in the item layout.
                            ImageView ivThumb = view.findViewById(R.id.iv_upvote);
                            TextView upvoteCount = view.findViewById(R.id.tv_upvote_count);
                            // The toggle is applied locally before the server call: status 1
                            // becomes 2 and the shown count drops by one, any other status becomes
                            // 1 and the count rises, e.g. "5" with status 1 turns into "4" with
                            // status 2. The count is parsed from the TextView text, so it must
                            // hold a plain integer.
                            if (commentAdapter.getData().get(position).getComment().getThumb_status() == 1) {
                                ivThumb.setSelected(false);
                                commentAdapter.getData().get(position).getComment().setThumb_status(2);
                                upvoteCount.setText((Integer.valueOf(upvoteCount.getText().toString()) - 1) + "");
                            } else {
                                ivThumb.setSelected(true);
                                commentAdapter.getData().get(position).getComment().setThumb_status(1);
                                upvoteCount.setText((Integer.valueOf(upvoteCount.getText().toString()) + 1) + "");
                            }
                            // Only the comment id is sent to the presenter, not the new status.
                            mPresenter.likeComment(commentAdapter.getData().get(position).getComment().getId());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page with a replacing load; showCommentPage or the error
        // path later stops the spinner.
        page = 1 ;
        if (mPresenter != null) {
            mPresenter.loadComments(gameId, "" + page, commentSort + "", true);
        }
    }
}
