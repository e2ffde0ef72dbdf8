/*
 * Binds each followed-user entry of a list to its row: convert forwards to convertFollow, which
 * writes the game name, nickname, game icon, avatar and VIP badge into the row's views. The
 * constructor gets the app-wide AppComponent through the application context and keeps its
 * ImageLoader, so every image request in a bind goes through that shared loader. Rows are
 * recycled, so the game name, game icon and avatar branches each set a value whether or not data
 * exists. The follow container is registered for child clicks, so the adapter's child-click
 * listener decides what a tap does.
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
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowListResult.Result.Follow, BaseViewHolder> {

    private Context context;
    /**
     * Supplies the image loader, the app manager whose current activity is the load context, and
     * the application used when no activity is current.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    @Override
    protected void convert(BaseViewHolder helper, FollowListResult.Result.Follow item) {
        convertFollow(helper, (FollowListResult.Result.Follow) item);
    }

    public FollowAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FollowListResult.Result.Follow> follows) {
        super(layoutResId, follows);
        this.context = context;
        // Requires the application object to be a BaseApplication; any other application class
        // fails this cast with ClassCastException.
        appComponent = ((BaseApplication)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    protected void convertFollow(BaseViewHolder helper, FollowListResult.Result.Follow follow){

       // An empty or null game name shows a fixed placeholder text, so a recycled row never keeps
       // the previous entry's name.
       if(TextUtils.isEmpty(follow.getGamename())){
           helper.setText(R.id.tv_game_name,"无");
         }else {
           helper.setText(R.id.tv_game_name,follow.getGamename());
       }
        helper.setText(R.id.tv_username,follow.getNickname());
        ImageView gameIcon = (ImageView) helper.getView(R.id.iv_game_icon);
        // With no icon URL the icon is collapsed with GONE rather than left showing a recycled
        // row's image.
        if(!TextUtils.isEmpty(follow.getGameicon())){
            gameIcon.setVisibility(View.VISIBLE);
            // Loads with the current activity when one exists, otherwise with the application
            // context; cache strategy 3 is the same value the other adapters pass.
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(follow.getGameicon())
                            .cacheStrategy(3)
                            .imageView(gameIcon)
                            .build());
        }else {
            gameIcon.setVisibility(View.GONE);
        }
        IdentityImageView userIconImg = (IdentityImageView) helper.getView(R.id.user_icon_img);
        // 用户头像
        if(!TextUtils.isEmpty(follow.getUsericon())){// 用户头像
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(follow.getUsericon())
                            .cacheStrategy(3)
                            .imageView(userIconImg.getBigCircleImageView())
                            .build());
        }else {
            // No avatar URL falls back to the bundled default avatar, overwriting whatever the
            // recycled row showed.
            userIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }



        // 用户等级图标
        String vip_level="";
        // A null or empty level is treated as VIP0, so users without a level still get the VIP0
        // badge and border.
        if(TextUtils.isEmpty(follow.getVip_level())){
            vip_level="VIP0";
        }else{
            vip_level=follow.getVip_level();
        }
        // Only VIP0 through VIP6 are handled; any other string, such as VIP7, matches no case and
        // the badge and border keep whatever the recycled row last had.
        switch (vip_level) {
            case "VIP0":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }
        // Clicks on rl_follow reach the adapter's child-click listener together with the item
        // position.
        helper.addOnClickListener(R.id.rl_follow);
        RelativeLayout rlFollowed = (RelativeLayout)helper.getView(R.id.rl_follow);
        ImageView iv_cancel = (ImageView)helper.getView(R.id.iv_cancel);
        // Both views are set selected on every row, with no condition on the item's data.
        rlFollowed.setSelected(true);
        iv_cancel.setSelected(true);
    }
}
