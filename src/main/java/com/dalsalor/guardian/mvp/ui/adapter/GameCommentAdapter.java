/*
 * Renders game comments with content, time, author name, upvote state, thumb and reply counts, and
 * a tag icon for essence or original posts. The signed-in user is read once in the constructor, so
 * rows label that user's own comments "我"; a later login or logout shows only in a newly built
 * adapter. Taps on the comment, upvote and row views are reported as item-child clicks for the
 * host to handle.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameCommentAdapter extends BaseQuickAdapter<AllGameCommentResult.Result.Comment, BaseViewHolder> {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private UserDataBean currentUser;

    public GameCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AllGameCommentResult.Result.Comment> data) {
        super(layoutResId, data);

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        // Null when nobody is signed in; bindComment checks this before comparing ids.
        currentUser = GuardianApplication.getUserData();

    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameCommentResult.Result.Comment item) {
        bindComment(helper, (AllGameCommentResult.Result.Comment) item);
    }

    protected void bindComment(BaseViewHolder helper, AllGameCommentResult.Result.Comment item) {
        helper.setText(R.id.tv_game_comment_content, item.getContent())
                .setText(R.id.tv_game_comment_time, item.getCreate_time());

        // 如果是自己的评论  ，名字显示为 我
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getId()) && item.getAppuserid().equals(currentUser.getId())) {
            helper.setText(R.id.tv_game_comment_name, "我");
        } else {
            // The "某用户" label covers both a null and an empty nickname.
            if (TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_game_comment_name, "某用户");
            } else {
                helper.setText(R.id.tv_game_comment_name, item.getNickname());
            }
        }

        ImageView iv_upvote = (ImageView) helper.getView(R.id.iv_upvote);
        // Any thumb status other than 1 clears the recycled view's selection.
        if (item.getThumb_status() == 1) iv_upvote.setSelected(true);
        else iv_upvote.setSelected(false);


        // 点赞和评论的点击事件
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_upvpote);
        helper.addOnClickListener(R.id.rl);

        helper.setText(R.id.tv_upvote_count, item.getThumbs());

        // Exactly "0" shows the word "评论" instead of a count; any other value, including an empty
        // one, is shown as it is, and getReview must be non-null.
        if (item.getReview().equals("0"))
            helper.setText(R.id.tv_comment_count, "评论");
        else
            helper.setText(R.id.tv_comment_count, item.getReview());

        // Status is matched by substring and essence is tested first, so a status holding both
        // labels shows the essence icon; INVISIBLE rather than GONE keeps the tag's space in the
        // layout.
        if (item.getStatus().contains("精华")) {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_essence);
        } else if (item.getStatus().contains("原创")) {
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_original);
        } else {
            helper.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
        }


    }
}
