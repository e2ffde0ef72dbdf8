/*
 * Renders comment rows: the content, the time, the author name, an avatar with a small VIP badge
 * and border colour, and the upvote count. The signed-in user is read once in the constructor, so
 * a login or logout after that does not change which rows are labelled as the user's own. convert
 * passes each comment to bindComment, which does all the binding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.SonComment;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * 游戏评论  Adapter
 */
public class SonCommentAdapter extends BaseQuickAdapter<SonComment,BaseViewHolder>{
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    private UserDataBean currentUser;
    /**
     * The application context must be the framework's App instance, or the cast throws
     * ClassCastException.
     */
    public SonCommentAdapter(Context mContext,@LayoutRes int layoutId, @Nullable List<SonComment> data) {
        super(layoutId, data);
        appComponent = ((App) mContext.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        currentUser= GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder helper, SonComment item) {
        bindComment(helper,item);
    }

    /**
     * 绑定评论列表项
     */
    protected void bindComment(BaseViewHolder holder, final SonComment item) {

        holder.setText(R.id.tv_game_comment_content,item.getContent())
                .setText(R.id.tv_game_comment_time,item.getCreate_time());

        // Set on every row, so every recycled holder carries the same comment background.
        holder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.comments_image);

        //是否为自己的评论
        if(currentUser!=null&&!TextUtils.isEmpty(currentUser.getId())&& item.getAppuserid().equals(currentUser.getId())){
            holder.setText(R.id.tv_game_comment_name,"我");
        }else {
            if(TextUtils.isEmpty(item.getNickname())){
                holder.setText(R.id.tv_game_comment_name,"某用户");
            }else {
                holder.setText(R.id.tv_game_comment_name,item.getNickname());
            }
        }

        //设置头像
        IdentityImageView userIv = holder.getView(R.id.user_comment_icon);
        // Loads the avatar URL into the big circle of the identity view, with the default user
        // icon as placeholder and error image. An empty URL sets that icon directly, so a recycled
        // row does not keep the previous avatar.
        if (!TextUtils.isEmpty(item.getIcon())) {
            // Uses the current activity as the load context when there is one; otherwise the
            // application is used.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getIcon())
                    .placeholder(R.drawable.user_icon)
                    .errorPic(R.drawable.user_icon)
                    .cacheStrategy(3)
                    .imageView(userIv.getBigCircleImageView())
                    .build());
        } else {
            userIv.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }
        //设置头像上小会员等级 及上面背景
        String vipLevel = TextUtils.isEmpty(item.getVip_name()) ? "VIP0"
                : item.getVip_name();
        // Only the exact names VIP0 to VIP6 match. Any other name, such as vip1 or VIP7, falls
        // through and leaves the badge and border from whatever row the holder showed before.
        switch (vipLevel) {
            case "VIP0":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                LogUtils.getInstance().d("","vip5==============");
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIv.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIv.setBorderColor(mContext.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }

        holder.setText(R.id.tv_upvote_count, item.getThumbs());
    }

}
