/*
 * Binds one comment row of a friends-circle reply list. It fills the comment text and the author
 * name, and turns create_time (seconds) into a relative time after multiplying by 1000. It picks
 * the avatar and badge from the commenter's type and VIP level, and fills a nine-grid of attached
 * images and an optional game strip. It also sets the like and follow states and the accept
 * controls. The list calls convert for each row, which hands off to bindComment. The app component
 * and image loader fetched once in the constructor are shared by every bind. Because rows are
 * recycled, each branch below sets visibility and images explicitly from the item.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;

/**
 * 朋友圈评论列表适配器
 */
public class CommentAdapter2 extends BaseQuickAdapter<FriendsReplyListResult.Data.Comment, BaseViewHolder> {

    /**
     * Fetched once from the application in the constructor. It supplies the image loader and the
     * current-activity lookup used for every image load in bindComment.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;
    /**
     * Compared with item.getType(). A match takes the path that loads the remote user picture and
     * VIP badge; types 2 and 1 get fixed official artwork instead.
     */
    private int ordinaryType = 3; // 普通用户角色名，普通用户角色id是3
    /**
     * A comment counts as liked only when getIsThumbs() equals this string exactly. Null or any
     * other value leaves the like icon unselected.
     */
    private String thumbsUpValue = "1";   // 点赞值
    private ImageLoader imageLoader;
    private String replyFlag = "1";
    /**
     * Replaced by the constructor argument and compared with each comment's author id to hide the
     * accept action on the viewer's own comments. It must not be null, since equals is called on
     * it.
     */
    private String currentUserId = "";

    /**
     * 此文章类型不显示被采纳的标签
     */
    private String excludedArticleType = "0";

    /**
     * When getIsaccept() equals this value the comment is not yet accepted and may offer the
     * accept action; "1" marks an accepted comment.
     */
    private String acceptedValue = "0";

    /**
     * context must be the Activity hosting the list, because bindComment casts it to Activity to
     * measure the window. Its application must be the framework App so the component can be
     * fetched.
     */
    public CommentAdapter2(Context context, @LayoutRes int layoutResId, @Nullable ArrayList<FriendsReplyListResult.Data.Comment> data, String userId) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.currentUserId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsReplyListResult.Data.Comment item) {
        // All binding lives in the protected bindComment, so a subclass can reuse or override it.
        bindComment(helper, item);
    }

    /**
     * 绑定评论控件
     *
     * @param helper
     */
    protected void bindComment(BaseViewHolder helper, FriendsReplyListResult.Data.Comment item) {

        /**
         * 游戏信息
         */
        LinearLayout ll_game = helper.getView(R.id.ll_game);
        ImageView img_game_icon = helper.getView(R.id.img_game_icon);
        /**
         * 点赞
         */
        ImageView thumbsUpImg = helper.getView(R.id.img_thumbs_icon);
        // Registered on every bind so taps on the follow icon and the like area reach the
        // adapter's child-click listener together with the row position.
        helper.addOnClickListener(R.id.img_concern);
        helper.addOnClickListener(R.id.ll_thumbs);
        /**
         * 点击关注
         */
        ImageView img_concern = helper.getView(R.id.img_concern);

        // Composite avatar: a big circle for the picture, a small circle for the badge, and a
        // border colour.
        IdentityImageView identityImageView = helper.getView(R.id.user_icon_img);


        /**
         * 朋友圈评论
         */
        helper.setText(R.id.tv_comment, item.getReply_con())
                /**
                 * 朋友圈评论名字
                 */
                .setText(R.id.tv_username, item.getUsername())
                /**
                 * 朋友圈评论时间
                 */
                .setText(R.id.tv_times, TimeUtils.getFriendlyTimeSpanByNow(item.getCreate_time() * 1000L))
                /**
                 * 评论点赞数量
                 */
                .setText(R.id.tv_thumbs_number, item.getThumbs() + "");


        // Only this type loads a remote picture and a VIP badge. Types 2 and 1 use bundled
        // artwork, and any other type leaves the avatar views untouched.
        if (ordinaryType == item.getType()) {
            /**
             * 头像
             */
            String iconUrl = item.getUser_icon();
            // An empty or null URL skips the network load and shows the bundled default user icon.
            if (!TextUtils.isEmpty(iconUrl)) {

                // The current activity is preferred as the load context, falling back to the
                // application when no activity is on top. A failed load shows the default comment
                // background.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                        appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                        .url(iconUrl)
                        .errorPic(R.drawable.ic_hotcomment_default_bg)
                        .cacheStrategy(3)
                        .imageView(identityImageView.getBigCircleImageView())
                        .build());
            } else {
                identityImageView.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }

            /**
             * 头像徽章
             */
            // 用户VIP等级
            String userVipLv = TextUtils.isEmpty(item.getVip_level()) ? "VIP0" : item.getVip_level();

            // Each level from VIP0 to VIP6 picks its own badge drawable and matching border
            // colour. A null or empty level was mapped to VIP0 just above, and any other string
            // matches no case.
            switch (userVipLv) {
                case "VIP0":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":
                    identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                    break;
            }

        } else if (2 == item.getType()) {
            // Type 2 shows the launcher icon with the official tag and the VIP6 border colour.
            identityImageView.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        } else if (1 == item.getType()) {
            // Type 1 differs from type 2 only in the big picture.
            identityImageView.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            identityImageView.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            identityImageView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }

        NineGridView nineGrid = helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();

        // A grid holding a single image is drawn at a 1.77 aspect ratio rather than as a square
        // cell.
        nineGrid.setSingleImageRatio(1.77f);
        // Worked example: on a 1080-pixel-wide window at density 3, 20 dp is 60 px, so the
        // single-image size is 1080 − 80 − 60 = 940 px. The cast is what requires an Activity
        // context.
        nineGrid.setSingleImageSize(ScreenTools.getWindowsWidth((Activity) context) - 80 - ScreenTools.dip2px(context, 20));
        // The grid adapter is replaced on every bind, so a null image list gives an empty grid
        // rather than the images of the row it was recycled from.
        if (item.getImglist() != null) {
            // Each URL serves as both the thumbnail and the full-size image.
            for (int i = 0; i < item.getImglist().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(item.getImglist().get(i));
                imageInfo.setThumbnailUrl(item.getImglist().get(i));
                imageInfos.add(imageInfo);
            }
        }
        MyGridAdapter gridAdapter = new MyGridAdapter(context, imageInfos);
        nineGrid.setAdapter(gridAdapter);
        // With no game name the strip becomes INVISIBLE, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(item.getGamename())) {

            ll_game.setVisibility(View.VISIBLE);
            /**
             * 游戏名
             */
            helper.setText(R.id.tv_game_name, item.getGamename());
        } else {
            ll_game.setVisibility(View.INVISIBLE);
        }

        // The icon is handled separately from the name; an empty URL shows the default background
        // image instead of loading.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() :
                    appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(item.getGameicon())
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(img_game_icon)
                    .build());
        } else {
            img_game_icon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

        /**
         * 是否被点赞
         */
        if (thumbsUpValue.equals(item.getIsThumbs())) {
            thumbsUpImg.setSelected(true);
        } else {
            thumbsUpImg.setSelected(false);
        }

        /**
         * 关注状态 1关注 0未关注
         */
        if ("1".equals(item.getIsfollow())) {

            // Follow state: "1" shows the icon selected, "0" shows it unselected, and empty or
            // null hides it while keeping its space. Any other value leaves the icon as it was.
            img_concern.setVisibility(View.VISIBLE);
            img_concern.setSelected(true);
        } else if ("0".equals(item.getIsfollow())) {
            img_concern.setVisibility(View.VISIBLE);
            img_concern.setSelected(false);
        } else if (TextUtils.isEmpty(item.getIsfollow())) {
            img_concern.setVisibility(View.INVISIBLE);
        }

        // On the excluded article type the accept action is hidden regardless of the acceptance
        // fields.
        if (!excludedArticleType.equals(item.getArticle_type())) {
            /**
             * 充值评论
             */
            if (acceptedValue.equals(item.getIsaccept())) {

                // The accept action appears only on unaccepted comments written by someone other
                // than the viewer.
                if (!currentUserId.equals(item.getAppuserid())) {
                    /**
                     * 标记是否处理被采纳的评论
                     */
                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.VISIBLE);
                } else {
                    /**
                     * 自己不能采纳自己回复
                     */
                    helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
                }
                helper.getView(R.id.img_friends_accept).setVisibility(View.GONE);
            } else if ("1".equals(item.getIsaccept())) {
                // An accepted comment shows the accepted badge and never the accept action.
                helper.getView(R.id.img_friends_accept).setVisibility(View.VISIBLE);
                helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
            } else {
                // Any other isaccept value, including null, hides both the action and the badge.
                helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_accept).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.recharge_comment_tv).setVisibility(View.GONE);
        }

        // Taps on the accept action go to the adapter's child-click listener, which decides what
        // accepting does.
        helper.addOnClickListener(R.id.recharge_comment_tv);
    }
}
