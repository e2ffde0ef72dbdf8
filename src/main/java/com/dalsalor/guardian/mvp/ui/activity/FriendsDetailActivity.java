/*
 * Loads a community post and its paged replies through ForumPresenter, then renders them as the
 * presenter calls back into the view methods. reload() requests the detail and the first page of
 * replies. It runs at start, on each return to the screen, and after a question is closed or an
 * answer accepted. mPage and mSort are shared by the load-more listener, the sort toggle and the
 * callbacks, and any first-page load resets paging. mAuthorId starts from the extra and is then
 * replaced by the author id the detail reports.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.component.DaggerFriendsDetailComponent;
import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.presenter.ForumPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.CommentAdapter2;
import com.dalsalor.guardian.mvp.ui.adapter.MyGridAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * A community post (extras "forumid", "frienduid" = its author, "arttype") with its replies: follow
 * the author, like the post or a reply, reply, and for the author of a question accept an answer
 * or close the question.
 */
public class FriendsDetailActivity extends BaseActivity<ForumPresenter> implements ForumDetailContract.ForumDetailView {

    private TextView mNameView;
    private ImageView mConcernView;
    private TextView mContentView;
    private NineGridView mImagesView;
    private TextView mGameView;
    private TextView mStateView;
    private TextView mThumbsView;
    private TextView mCloseView;
    private TextView mSortView;
    private CommentAdapter2 mAdapter;
    private String mForumId;
    private String mAuthorId;
    /**
     * The page most recently requested: load-more increments it and loadReplies resets it to 1.
     * finishForumDetail reads it to tell an empty first page from the end of paging.
     */
    private int mPage = 1;
    /** Reply order: "0" oldest first, "1" most liked first. */
    private String mSort = "0";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFriendsDetailComponent.builder()
                .friendsDetailModule(new FriendsDetailModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_friends_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("正文");
        mForumId = getIntent().getStringExtra("forumid");
        mAuthorId = getIntent().getStringExtra("frienduid");
        mNameView = findViewById(R.id.tv_detail_name);
        mConcernView = findViewById(R.id.img_detail_concern);
        mContentView = findViewById(R.id.tv_detail_content);
        mImagesView = findViewById(R.id.nine_detail_images);
        mGameView = findViewById(R.id.tv_detail_game);
        mStateView = findViewById(R.id.tv_detail_state);
        mThumbsView = findViewById(R.id.tv_detail_thumbs);
        mCloseView = findViewById(R.id.tv_detail_close);
        mSortView = findViewById(R.id.tv_detail_sort);
        // Logged-out viewers are passed to the adapter as "0".
        String viewerId = GuardianApplication.isLoggedIn() ? GuardianApplication.getUserData().getId() : "0";

        RecyclerView list = findViewById(R.id.rcv_detail_replies);
        AppUtils.setupRecyclerView(list, new LinearLayoutManager(this));
        mAdapter = new CommentAdapter2(this, R.layout.rcv_friends_comment_item, new ArrayList<>(), viewerId);
        list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(list);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request, so after page 1 the next request is for
            // "2". mSort is passed along so later pages keep the chosen order.
            mPage++;
            mPresenter.loadFriendsReplyList(mForumId, mPage + "", mSort);
        }, list);
        mAdapter.setOnItemChildClickListener(this::onReplyClick);

        // The selected state stands for following the author: a selected star sends unfollow and
        // an unselected one sends follow. The state flips at once, without waiting for the
        // server's answer.
        mConcernView.setOnClickListener(v -> {
            if (v.isSelected()) {
                mPresenter.unfollowUser(mAuthorId);
            } else {
                mPresenter.followUser(mAuthorId);
            }
            v.setSelected(!v.isSelected());
        });
        // Type "1" likes the post itself.
        mThumbsView.setOnClickListener(v -> mPresenter.replyToComment(mForumId, "1"));
        mCloseView.setOnClickListener(v -> mPresenter.collectArticle(mForumId));
        mSortView.setOnClickListener(v -> {
            // Toggles the order, and the label names the order a tap would switch to. For example,
            // after switching to "0" (oldest first) the label reads "最热".
            mSort = "0".equals(mSort) ? "1" : "0";
            mSortView.setText("0".equals(mSort) ? "最热" : "最早");
            // Loading from page 1 makes a sort change replace the list rather than append to it.
            loadReplies();
        });
        findViewById(R.id.tv_detail_reply).setOnClickListener(v -> {
            Intent intent = new Intent(this, ReplyFriendsActivity.class);
            intent.putExtra(ReplyFriendsActivity.EXTRA_FORUM_ID, mForumId);
            // Only the forum id goes to the reply screen. The new reply appears through
            // onRestart's reload once that screen closes.
            startActivity(intent);
        });
        reload();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the reply screen.
        reload();
    }

    private void reload() {
        // Uses mAuthorId, which after the first answer is the id the server returned.
        mPresenter.loadForumDetail(mForumId, mAuthorId, "1");
        loadReplies();
    }

    private void loadReplies() {
        // mPage is reset before the request so that a "no replies" callback for this load clears
        // the list.
        mPage = 1;
        mPresenter.loadFriendsReplyList(mForumId, "1", mSort);
    }

    private void onReplyClick(BaseQuickAdapter adapter, View view, int position) {
        FriendsReplyListResult.Data.Comment reply = mAdapter.getData().get(position);
        switch (view.getId()) {
            // Same flip-at-once follow toggle as the author's star, applied to the reply's writer.
            case R.id.img_concern:
                if (view.isSelected()) {
                    mPresenter.unfollowUser(reply.getAppuserid());
                } else {
                    mPresenter.followUser(reply.getAppuserid());
                }
                view.setSelected(!view.isSelected());
                break;
            case R.id.ll_thumbs:
                // Type "2" likes a reply.
                mPresenter.replyToComment(reply.getId() + "", "2");
                break;
            case R.id.recharge_comment_tv:
                // Accepting an answer sends the post, the reply and the reply writer's id. The
                // presenter then calls hideForumProgress, which reloads the page.
                mPresenter.rewardPlayer(mForumId, reply.getId() + "", reply.getAppuserid());
                break;
            default:
                break;
        }
    }

    @Override
    public void showForumDetail(ForumDetailResult.Detail detail) {
        // Following and later reloads use the server's author id from here on, not the extra.
        mAuthorId = detail.getAppuserid();
        mNameView.setText(detail.getNickname());
        mContentView.setText(detail.getContent());
        // The post's images as the reply rows show theirs (CommentAdapter2).
        ArrayList<ImageInfo> images = new ArrayList<>();
        // A null image list is treated as empty, which gives an empty grid.
        for (String url : detail.getImglist() == null ? new ArrayList<String>() : detail.getImglist()) {
            ImageInfo image = new ImageInfo();
            image.setBigImageUrl(url);
            image.setThumbnailUrl(url);
            images.add(image);
        }
        mImagesView.setAdapter(new MyGridAdapter(this, images));
        mGameView.setText(detail.getGamename());
        mThumbsView.setText("赞 " + detail.getThumbs());
        // A null or empty isfollow hides the star but keeps its space, since INVISIBLE still
        // occupies layout. Only "1" shows it as followed.
        mConcernView.setVisibility(detail.getIsfollow() == null || detail.getIsfollow().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mConcernView.setSelected("1".equals(detail.getIsfollow()));
        // Any article_type other than "0", including null, counts as a question. A type of "0"
        // leaves the state text empty.
        boolean question = !"0".equals(detail.getArticle_type());
        String state = "";
        if (question) {
            // isaccept "1" means solved and "2" means closed. Any other value, including null,
            // shows the open reward: for example, money 5 gives "悬赏 5 元 · 待解决".
            if ("1".equals(detail.getIsaccept())) {
                state = "已解决";
            } else if ("2".equals(detail.getIsaccept())) {
                state = "已关闭";
            } else {
                state = "悬赏 " + detail.getMoney() + " 元 · 待解决";
            }
        }
        mStateView.setText(state);
        boolean own = GuardianApplication.isLoggedIn() && GuardianApplication.getUserData().getId().equals(detail.getAppuserid());
        // The close control shows only for an open question, with isaccept exactly "0", written by
        // the viewer. A null isaccept shows the open text but hides the control.
        mCloseView.setVisibility(question && own && "0".equals(detail.getIsaccept()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showForumReplies(List<FriendsReplyListResult.Data.Comment> items, boolean isLoadMore, int total) {
        // Load-more appends the page and ends the loading footer. A first page instead replaces
        // the data with a copy and re-enables load-more, which loadMoreEnd may have switched off.
        if (isLoadMore) {
            mAdapter.addData(items);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.setNewData(new ArrayList<>(items));
            mAdapter.setEnableLoadMore(true);
        }
    }

    /** No (more) replies. */
    @Override
    public void finishForumDetail() {
        // An empty first page clears any replies shown before. On later pages the loaded rows stay
        // and only paging ends.
        if (mPage == 1) {
            mAdapter.setNewData(new ArrayList<>());
        }
        mAdapter.loadMoreEnd();
    }

    /** The question was closed. */
    @Override
    public void showEmptyForum() {
        showMessage("提问已关闭");
        reload();
    }

    /** An answer was accepted. */
    @Override
    public void hideForumProgress() {
        reload();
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
