/*
 * Shows one comment above a paged list of its replies, with a reply box and upvote toggles for the
 * comment and for each reply. initData reads the comment id and game extras from the intent, wires
 * the views, and asks the presenter for page 1. The presenter answers through the view callbacks
 * below. The shared field page tracks the last page asked for: load-more raises it,
 * showReplyResult resets it to 1, and hideReplyProgress lowers it when a load-more fails. Upvotes
 * change the status and count on screen before the presenter is called.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.ReplyCommentComponentImpl;
import com.dalsalor.guardian.di.module.ReplyCommentModule;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ReplyCommentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 评论详情: the comment of the extra "id" above its replies (paged), with a box to reply; the
 * comment and each reply can be upvoted. Extras "gamename" / "gameid" name the game.
 */
public class ReplyCommentActivity extends BaseActivity<ReplyCommentPresenter> implements ReplyCommentContract.ReplyCommentView {
    private TextView mName;
    private TextView mContent;
    private ImageView mUpvote;
    private TextView mUpvoteCount;
    private EditText mReply;
    private ReplyCommentAdapter mAdapter;
    /**
     * Null until showReplyResult delivers a comment; the header upvote reads and changes its thumb
     * status.
     */
    private AllGameCommentResult.Result.Comment mComment;
    private String commentId;
    private String gameId;
    private String gameName;
    /**
     * Last reply page asked for; it starts at 1 and the initial load in initData uses it.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies mPresenter, which initData's listeners and first load all call.
        ReplyCommentComponentImpl.builder()
                .appComponent(appComponent)
                .module(new ReplyCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commentId = getIntent().getStringExtra("id");
        gameId = getIntent().getStringExtra("gameid");
        gameName = getIntent().getStringExtra("gamename");
        ((TextView) findViewById(R.id.top_title_tv)).setText(TextUtils.isEmpty(gameName) ? "评论详情" : gameName + "的评论");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mName = (TextView) findViewById(R.id.tv_comment_name);
        mContent = (TextView) findViewById(R.id.tv_comment_content);
        mUpvote = (ImageView) findViewById(R.id.iv_comment_upvote);
        mUpvoteCount = (TextView) findViewById(R.id.tv_comment_upvote_count);
        mReply = (EditText) findViewById(R.id.et_reply);

        RecyclerView replies = (RecyclerView) findViewById(R.id.rcv_reply);
        replies.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReplyCommentAdapter(this, R.layout.rcv_reply_comment_item, new ArrayList<ReplyCommentResult.Result.ChildResult.Comment>());
        replies.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(replies);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; hideReplyProgress lowers it again if the
                // request fails.
                page++;
                mPresenter.loadReplies(commentId, page, true);
            }
        }, replies);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reply's upvote area reacts; other child views registered on the adapter
                // are ignored here.
                if (view.getId() == R.id.ll_upvpote) {
                    ReplyCommentResult.Result.ChildResult.Comment reply = mAdapter.getData().get(position);
                    // Status 1 means upvoted; turning it off stores 2, so any other value counts
                    // as not upvoted.
                    boolean liked = reply.getThumb_status() == 1;
                    reply.setThumb_status(liked ? 2 : 1);
                    // Looked up inside the tapped area, so the icon and count must be children of
                    // ll_upvpote.
                    view.findViewById(R.id.iv_upvote).setSelected(!liked);
                    TextView count = (TextView) view.findViewById(R.id.tv_upvote_count);
                    // The count text must parse as an integer; for example, "5" on an upvoted
                    // reply becomes "4", and "5" on a reply not upvoted becomes "6".
                    count.setText((Integer.valueOf(count.getText().toString()) + (liked ? -1 : 1)) + "");
                    mPresenter.upvote(reply.getId());
                }
            }
        });
        findViewById(R.id.ll_comment_upvote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before the comment has loaded do nothing.
                if (mComment == null) {
                    return;
                }
                boolean liked = mComment.getThumb_status() == 1;
                mComment.setThumb_status(liked ? 2 : 1);
                mUpvote.setSelected(!liked);
                mUpvoteCount.setText((Integer.valueOf(mUpvoteCount.getText().toString()) + (liked ? -1 : 1)) + "");
                // The header upvote sends the intent's comment id, not an id read from mComment.
                mPresenter.upvote(commentId);
            }
        });
        findViewById(R.id.tv_reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the box text unchanged; it is neither trimmed nor checked for emptiness
                // here.
                mPresenter.publishReply(commentId, gameId, gameName, mReply.getText().toString());
            }
        });
        // Initial load of page 1 with isLoadMore false, so showReplyPage replaces the list instead
        // of appending.
        mPresenter.loadReplies(commentId, page, false);
    }

    /**
     * The first page: the comment itself. A published reply reloads it, so the box is emptied here.
     */
    @Override
    public void showReplyResult(ReplyCommentResult result) {
        // Resetting here makes the next load-more ask for page 2 even after a reload.
        page = 1;
        mReply.setText("");
        mComment = result.getData().getComment();
        if (mComment != null) {
            // A blank nickname is shown as 某用户.
            mName.setText(TextUtils.isEmpty(mComment.getNickname()) ? "某用户" : mComment.getNickname());
            mContent.setText(mComment.getContent());
            mUpvote.setSelected(mComment.getThumb_status() == 1);
            mUpvoteCount.setText(mComment.getThumbs());
        }
    }

    @Override
    public void showEmptyReply() {
        // Only a page-1 empty result clears the list; an empty later page keeps what is already
        // shown.
        if (page == 1) {
            mAdapter.setNewData(new ArrayList<ReplyCommentResult.Result.ChildResult.Comment>());
        }
        // Either way, no further load-more is requested.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showReplyPage(ReplyCommentResult result, boolean isLoadMore) {
        ReplyCommentResult.Result.ChildResult child = result.getData().getChild();
        if (isLoadMore) {
            // Later pages append and the first page replaces. This relies on child and its data
            // being present in the result.
            mAdapter.addData(child.getData());
        } else {
            mAdapter.setNewData(child.getData());
        }
        // For example, with last_page 3, page 3 ends loading while page 2 leaves the footer ready
        // for another request.
        if (page >= child.getLast_page()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showReplyError(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    /**
     * A tap on the failed footer asks for the page that failed to load again.
     */
    @Override
    public void hideReplyProgress() {
        // Only a failed load-more is rolled back. For example, a failed page 3 sets page back to
        // 2, so the next request asks for 3 again.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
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
