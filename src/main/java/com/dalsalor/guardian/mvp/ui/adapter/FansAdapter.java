/*
 * Binds each fan record into a row showing the nickname, game name and icon, an avatar with a VIP
 * badge and border colour, and a follow button. The follow button's selected state mirrors the
 * item's isfollow value. The constructor takes the image loader from the application's
 * AppComponent, and convert hands each row to bindFan. Taps on the follow area are only registered
 * here; they are reported through the adapter's item-child click listener, so the screen that owns
 * the adapter acts on them.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansListResult.DataBeanX.DataBean,BaseViewHolder> {

    /**
     * This is the isfollow value that marks a fan as already followed. It is compared with equals
     * from this side, so a null isfollow reads as not followed.
     */
    private String followedValue = "1";
    private  Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public FansAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FansListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent=((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListResult.DataBeanX.DataBean item) {
        bindFan(helper,item);

    }

    protected void bindFan(BaseViewHolder helper, FansListResult.DataBeanX.DataBean item){

        // A null or empty game name shows the literal "无" instead of a blank.
        if(TextUtils.isEmpty(item.getGamename())){
            helper.setText(R.id.tv_game_name,"无");
        }else {
            helper.setText(R.id.tv_game_name, item.getGamename());
        }


        helper.setText(R.id.tv_username,item.getNickname());

        ImageView gameIcon=(ImageView)helper.getView(R.id.iv_game_icon);

        // With no URL the icon is hidden with GONE, so the row collapses that space. It is made
        // visible again on each bind that has a URL, because the reused row may have been hidden
        // for an earlier item.
        if(!TextUtils.isEmpty(item.getGameicon())){
             gameIcon.setVisibility(View.VISIBLE);
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(gameIcon)
                            .build());
        }else {
            gameIcon.setVisibility(View.GONE);
        }

        //设置头像
        IdentityImageView userIcon=helper.getView(R.id.user_icon_img);
        // The avatar URL loads into the large circle inside IdentityImageView; without one, the
        // large circle gets the bundled user_icon drawable.
        if (!TextUtils.isEmpty(item.getUsericon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                            .url(item.getUsericon())
                            .cacheStrategy(3)
                            .imageView(userIcon.getBigCircleImageView())
                            .build());
        }else {
            userIcon.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }

        String tag;
        // A null or empty level counts as "VIP0". This also keeps null out of the switch below,
        // since switching on a null String throws NullPointerException.
        if(TextUtils.isEmpty(item.getVip_level())){
            tag="VIP0";
        }else {
            tag=item.getVip_level();
        }
        // Each level from "VIP0" to "VIP6" sets the small badge image and the border colour as a
        // pair. Any other value, such as "VIP7", matches no case, so the badge and border stay as
        // the reused row last had them.
        switch (tag) {
            case "VIP0":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;

        }

        helper.addOnClickListener(R.id.rl_follow);

        RelativeLayout rlFollowButton=helper.getView(R.id.rl_follow);
        ImageView ivCancel=helper.getView(R.id.iv_cancel);

        // The button and its inner image always get the same selected state. For example, isfollow
        // "1" selects both, while "0" or null clears both.
        if(followedValue.equals(item.getIsfollow())){
            rlFollowButton.setSelected(true);
            ivCancel.setSelected(true);
        }else{
            rlFollowButton.setSelected(false);
            ivCancel.setSelected(false);
        }
    }
}
