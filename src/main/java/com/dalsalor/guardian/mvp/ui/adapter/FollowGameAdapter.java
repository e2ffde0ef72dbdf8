/*
 * Binds each followed-game entry into a row with its name, an icon loaded from a URL, and a follow
 * toggle that is always drawn selected. The constructor takes the image loader from the
 * application's AppComponent, and convert passes every row to bindFollowGame. Taps on the toggle
 * go out through the adapter's item-child click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class FollowGameAdapter extends BaseQuickAdapter<FollowGameListResult.Result.GameMessage,BaseViewHolder> {
    private  String followedValue = "1";

    private  Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public FollowGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FollowGameListResult.Result.GameMessage> data) {
        super(layoutResId, data);
        this.context=context;
        // Construction fails with ClassCastException unless the application context is the App
        // class.
        appComponent=((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGameListResult.Result.GameMessage item) {
        bindFollowGame(helper,item);

    }

    protected void bindFollowGame(BaseViewHolder helper,FollowGameListResult.Result.GameMessage item){

        helper.setText(R.id.tv_game_name,item.getGamename());

        ImageView gameIcon=(ImageView)helper.getView(R.id.iv_game_icon);
        if(!TextUtils.isEmpty(item.getGameicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(gameIcon)
                            .build());
        }else {
            // With a null or empty icon URL, the row shows the user_icon drawable instead.
            gameIcon.setImageResource(R.drawable.user_icon);
        }

        RelativeLayout rlFollowButton=helper.getView(R.id.rl_follow);
        ImageView ivCancel=helper.getView(R.id.iv_cancel);

        // Both views are selected on every bind whatever the item holds, so each row renders as
        // followed. What a tap does is left to the item-child click listener.
        helper.addOnClickListener(R.id.rl_follow);
        rlFollowButton.setSelected(true);
        ivCancel.setSelected(true);
    }
}
