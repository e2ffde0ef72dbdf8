/*
 * Binds comment rows into a list. Each CommentItem fills in the author avatar with a VIP badge and
 * border, the display name, content, time, upvote state and count, reply count and a tag image.
 * Rows whose type is 0 also get a three-column nested image grid, and tapping an image opens
 * ViewBigImageActivity at that index. The constructor takes the app component, its image loader
 * and the logged-in user from the application once, and every bind reads them. Clicks on the
 * comment, upvote and rl areas go to the base adapter's child-click mechanism and are not handled
 * here.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Read only once, in the constructor. A login or logout after the adapter is built does not
     * change how names are shown until a new adapter is created.
     */
    private UserDataBean currentUser;                  // 个人信息
    private ImageLoader imageLoader;

    public CommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommentItem> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application object to be a com.jess.arms.base.App. Any other Application
        // class fails this cast with ClassCastException during construction.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        currentUser = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommentItem item) {
        convertComment(viewHolder, (CommentItem) item);
    }

    protected void convertComment(BaseViewHolder viewHolder, final CommentItem item) {
        //是否有图

        //点击监控
        if (item.getType() == 0){
            // A recycled row may have had its grid hidden by the else branch, so the grid is made
            // visible again for type 0.
            viewHolder.getView(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rcv_grid);
            // Span count 3 lays images out three per row, so five images become a row of 3 and a
            // row of 2. A new layout manager and ImageUrlAdapter are created on every bind and
            // replace the ones a recycled row held.
            recyclerView.setLayoutManager(new GridLayoutManager(appComponent.appManager().getCurrentActivity(), 3));
            ImageUrlAdapter adapter = new ImageUrlAdapter(context, R.layout.item_comment_image, item.getComment().getImglist());
            recyclerView.setAdapter(adapter);
            // The listener captures the final item, so the tapped position indexes that comment's
            // own image list.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("pos",position+"");
                    Bundle bundle = new Bundle();
                    // The intent carries "selet" fixed at 2, "code" as the tapped index (tapping
                    // the third image gives 2) and the whole URL list under "imageuri".
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    // putStringArrayList needs an ArrayList, so getImglist must return one at
                    // runtime or this cast throws ClassCastException on tap.
                    bundle.putStringArrayList("imageuri", (ArrayList<String>) item.getComment().getImglist());
                    Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }else {
            // Any type other than 0 hides the grid with GONE, so it takes no space in the row.
            viewHolder.getView(R.id.rcv_grid).setVisibility(View.GONE);
        }

        //头像
        IdentityImageView civGameCommentHead = (IdentityImageView) viewHolder.getView(R.id.user_comment_icon);
        if (!TextUtils.isEmpty(item.getComment().getIcon())) {
            // Loads through the current activity when one exists and falls back to the application
            // context otherwise. The URL goes into the big circle of the IdentityImageView with
            // cache strategy 3.
            imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()), GlideImageConfig.builder()
                    .url(item.getComment().getIcon())
                    .cacheStrategy(3)
                    .imageView(civGameCommentHead.getBigCircleImageView())
                    .build());
        } else {
            // With no icon URL, the default drawable is set directly and replaces any picture left
            // from the previous bind.
            civGameCommentHead.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }

        // An empty or null vip_name falls back to "VIP0", which also keeps the String switch below
        // from throwing on null.
        String Vip = TextUtils.isEmpty(item.getComment().getVip_name()) ? "VIP0" : item.getComment().getVip_name();
        // Each case sets the small badge image and the avatar border colour together. A name
        // outside VIP0 to VIP6, such as "VIP7", matches no case, and neither is set in this bind.
        switch (Vip) {
            case "VIP0":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                LogUtils.getInstance().d("","vip5==============");
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                civGameCommentHead.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                civGameCommentHead.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;

        }
        // Content and time are set as they arrive, with no formatting of the time string.
        viewHolder
                .setText(R.id.tv_game_comment_content, item.getComment().getContent())
                .setText(R.id.tv_game_comment_time, item.getComment().getCreate_time());

        // The "我" label needs both a logged-in user and a non-empty id. Otherwise every comment,
        // including the user's own, shows its nickname, or "某用户" when the nickname is empty. The
        // appuserid must be non-null for the equals check.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getId())) {
            //是自己
            if (item.getComment().getAppuserid().equals(currentUser.getId())) {
                viewHolder.setText(R.id.tv_game_comment_name, "我");
            } else {
                //别人
                if (TextUtils.isEmpty(item.getComment().getNickname())) {
                    viewHolder.setText(R.id.tv_game_comment_name, "某用户");
                } else {
                    viewHolder.setText(R.id.tv_game_comment_name, item.getComment().getNickname());
                }
            }
        } else {
            if (TextUtils.isEmpty(item.getComment().getNickname())) {
                viewHolder.setText(R.id.tv_game_comment_name, "某用户");
            } else {
                viewHolder.setText(R.id.tv_game_comment_name, item.getComment().getNickname());
            }
        }
        //点赞点踩状态
        final ImageView ivUpvote = viewHolder.getView(R.id.iv_upvote);
        // Any thumb_status other than 1 clears the selected state from the previous bind.
        if (item.getComment().getThumb_status() == 1) {
            ivUpvote.setSelected(true);
        } else {
            ivUpvote.setSelected(false);
        }

        // These three ids are registered with BaseQuickAdapter, so taps on them reach the
        // adapter's item-child click listener with this row's position.
        viewHolder.addOnClickListener(R.id.ll_comment);
        viewHolder.addOnClickListener(R.id.ll_upvpote);
        viewHolder.addOnClickListener(R.id.rl);

        //点赞数
        viewHolder.setText(R.id.tv_upvote_count, item.getComment().getThumbs());
        //评论数
        if (item.getComment().getReview().equals("0")) {
            // This is a string compare, so only exactly "0" swaps the number for the label "评论".
            // Any other string, such as "12", is shown as it is.
            viewHolder.setText(R.id.tv_comment_count, "评论");
        } else {
            viewHolder.setText(R.id.tv_comment_count, item.getComment().getReview());
        }

        // 原创、精华标签
        if (item.getComment().getStatus().contains("精华")) {
            // contains checks "精华" first, so a status holding both words shows the essence image.
            // Status must be non-null.
            viewHolder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_essence);
        } else if (item.getComment().getStatus().contains("原创")) {
            viewHolder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.getView(R.id.iv_tag)).setImageResource(R.drawable.comments_original);
        } else {
            // INVISIBLE instead of GONE keeps the tag's space in the layout, so the row lines up
            // the same with or without a tag.
            viewHolder.getView(R.id.iv_tag).setVisibility(View.INVISIBLE);
        }


    }
}
