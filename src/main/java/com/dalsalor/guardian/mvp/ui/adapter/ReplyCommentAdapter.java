/*
 * Binds replies under a comment. Each row shows content, time, the author's name or "我" for the
 * logged-in user, upvote state and count, a text tag for essence or original status, and an avatar
 * with a VIP badge and border. The constructor reads the app component, its image loader and the
 * current user once, and every bind reuses them. Only the upvote area is registered for child
 * clicks, so other taps on a reply do not go through the adapter's child listener. Own replies
 * also get their own background drawable.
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
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class ReplyCommentAdapter extends BaseQuickAdapter<ReplyCommentResult.Result.ChildResult.Comment, BaseViewHolder> {
    /**
     * Taken only at construction, so a later login or logout is seen only by a new adapter.
     */
    private UserDataBean currentUser;                  // 个人信息
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public ReplyCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ReplyCommentResult.Result.ChildResult.Comment> data) {
        super(layoutResId, data);
        // Requires the application to be a com.jess.arms.base.App. The context itself is not
        // stored, and later resource lookups use the base adapter's mContext.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        currentUser = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReplyCommentResult.Result.ChildResult.Comment item) {
        convertReply(viewHolder, item);
    }

    protected void convertReply(BaseViewHolder viewHolder, ReplyCommentResult.Result.ChildResult.Comment item) {
        viewHolder
                .setText(R.id.tv_game_comment_content, item.getContent())
                .setText(R.id.tv_game_comment_time, item.getCreate_time());

        // Own replies are detected only with a logged-in user with a non-empty id; appuserid must
        // be non-null. Only an own reply has the background, so a recycled row loses it first.
        viewHolder.getView(R.id.ll_bg).setBackgroundResource(0);
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getId())) {
            //是自己 换背景，显示“我”
            if (item.getAppuserid().equals(currentUser.getId())) {
                viewHolder.setText(R.id.tv_game_comment_name, "我");
                // The background is set only in this branch. The reset before the user check
                // clears it for every other row.
                viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.comments_image);
            } else {
                //别人
                if (TextUtils.isEmpty(item.getNickname())) {
                    // An empty or null nickname falls back to "某用户", and the logged-out branch
                    // below uses the same rule.
                    viewHolder.setText(R.id.tv_game_comment_name, "某用户");
                } else {
                    viewHolder.setText(R.id.tv_game_comment_name, item.getNickname());
                }
            }
        } else {
            if (TextUtils.isEmpty(item.getNickname())) {
                viewHolder.setText(R.id.tv_game_comment_name, "某用户");
            } else {
                viewHolder.setText(R.id.tv_game_comment_name, item.getNickname());
            }
        }

        //点赞点踩状态
        final ImageView ivUpvote = viewHolder.getView(R.id.iv_upvote);
        // Any thumb_status other than 1 clears the selected state from the previous bind.
        if (item.getThumb_status() == 1) {
            ivUpvote.setSelected(true);
        } else {
            ivUpvote.setSelected(false);
        }

        // Only the upvote container is registered, so a tap on it reaches the item-child click
        // listener with this reply's position.
        viewHolder.addOnClickListener(R.id.ll_upvpote);

        //点赞数
        viewHolder.setText(R.id.tv_upvote_count, item.getThumbs());
        // Unlike the comment list, which uses contains, status here must equal "精华" or "原创"
        // exactly. A status such as "精华,原创" matches neither and hides the tag. Status must be
        // non-null for equals.
        if (item.getStatus().equals("精华")){
            // The shown text adds an exclamation mark to the status word.
            viewHolder.setText(R.id.tv_game_comment_tag, "精华!");
            viewHolder.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        }else if (item.getStatus().equals("原创")){
            viewHolder.setText(R.id.tv_game_comment_tag, "原创!");
            viewHolder.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        }else {
            // The tag is made INVISIBLE here and made visible again in the branches above.
            viewHolder.getView(R.id.tv_game_comment_tag).setVisibility(View.INVISIBLE);
        }
       //头像
        IdentityImageView civGameCommentHead = (IdentityImageView) viewHolder.getView(R.id.user_comment_icon);
        if (!TextUtils.isEmpty(item.getIcon())) {
            // Loads into the avatar's big circle with cache strategy 3, through the current
            // activity when one exists and the application context otherwise.
            imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()), GlideImageConfig.builder()
                    .url(item.getIcon())
                    .cacheStrategy(3)
                    .imageView(civGameCommentHead.getBigCircleImageView())
                    .build());
        } else {
            // With no icon URL, the default user drawable replaces any picture from a previous
            // bind.
            civGameCommentHead.getBigCircleImageView().setImageResource(R.drawable.user_icon);

        }

        // A null or empty vip_name becomes "VIP0", which also keeps the String switch from
        // throwing on null.
        String Vip  = TextUtils.isEmpty(item.getVip_name())?"VIP0":item.getVip_name();
        // Each case pairs the badge image with the matching border colour from mContext resources.
        // A name outside VIP0 to VIP6 matches no case, and neither is set in this bind.
        switch (Vip) {
            case "VIP0":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                civGameCommentHead.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));
                break;

        }

    }
}
