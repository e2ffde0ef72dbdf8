/*
 * Binds each entry of a game list into a row showing its name, admin description and size, an icon
 * loaded through the app-wide image loader, and a one-line tag strip. Each row also gets a newly
 * built video player sized to 16:9 of the window width, with a thumbnail, and a tap target that
 * opens the game's detail page. The component and loader are fetched once in the constructor.
 * convert casts each raw item and hands it to bindItem, which does all the per-row work.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.Entity;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter {
    /**
     * Used both to build the video player and to start the detail activity; it must be an
     * Activity, because bindItem casts it to one to measure the window.
     */
    private Context context;
    private AppComponent appComponent;
    private com.jess.arms.widget.imageloader.ImageLoader imageLoader;

    public GameListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application object must be an App, or this cast throws while the adapter is built.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive untyped because the adapter extends the raw BaseQuickAdapter, so any item
        // that is not a ListBean throws ClassCastException here.
        bindItem(helper, (HomeDataResult.DataBean.ListBean) item);
    }

    protected void bindItem(BaseViewHolder holder, final HomeDataResult.DataBean.ListBean item) {
        Entity entity = new Entity();
        entity.resource = item.getUrl();
        entity.thumb = item.getImg();
        final ImageView imgGameIcon = (ImageView) holder.getView(R.id.img_game_icon);
        TagContainerView tcvGameLabel = (TagContainerView) holder.getView(R.id.tag_game_list);
        holder.setText(R.id.tv_game_name, item.getGamename())
                .setText(R.id.tv_admin_desc, item.getAdmin_desc())
                .setText(R.id.tv_game_size, "大小: " + item.getSize());
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Loads into the foreground activity when there is one and falls back to the
            // application context otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(imgGameIcon)
                            .build());
        } else {
            // Without an icon URL, the default drawable is set as the view's background, not as
            // its image.
            imgGameIcon.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }

        // A null or empty tag list hides the strip with GONE, so it takes no space; otherwise the
        // tags are shown and capped to one line.
        if (item.getTaglist() != null && item.getTaglist().size() > 0) {
            tcvGameLabel.setVisibility(View.VISIBLE);
            tcvGameLabel.setTags(item.getTaglist());
            tcvGameLabel.setMaxLines(1);
        } else {
            tcvGameLabel.setVisibility(View.GONE);
        }

        RelativeLayout videoAdLayout = (RelativeLayout) holder.getView(R.id.video_ad_layout);
        // Rows are recycled, so any player from an earlier binding is removed first; without this,
        // each rebind would stack another player in the layout.
        videoAdLayout.removeAllViews();
        MyVideoView videoAdPlayer = new MyVideoView(context);
        videoAdPlayer.setParams(item.getGamename(), item.getClassifygameid(), item.getUrl());
        int videoWidth = ScreenTools.getWindowsWidth((Activity) context);
        // Keeps a 16:9 frame with integer math: a window 1080 pixels wide gives 1080*9/16 = 607
        // pixels, with 607.5 truncated.
        int videoHeight = videoWidth * 9 / 16;
        RelativeLayout.LayoutParams videoAdLayoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        videoAdPlayer.setLayoutParams(videoAdLayoutParams);
        videoAdPlayer.setUp(item.getUrl(), 1, item.getGamename());
        videoAdLayout.addView(videoAdPlayer);

        // The thumbnail is loaded only when an image URL exists; otherwise nothing is loaded into
        // the new player's thumbImageView.
        if (!TextUtils.isEmpty(item.getImg())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getImg())
                            .cacheStrategy(3)
                            .imageView(videoAdPlayer.thumbImageView)
                            .build());
        }

        View rlGameDetail = holder.getView(R.id.rl_detail);
        rlGameDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameInfoActivity.class);
                // The id is concatenated with an empty string so it travels as a String extra; the
                // platform id from this list is always "0".
                intent.putExtra("gameId", item.getClassifygameid() + "");
                intent.putExtra("gameIcon", item.getGameicon());
                intent.putExtra("gameName", item.getGamename());
                intent.putExtra("platformid", "0");
                context.startActivity(intent);
            }
        });
    }
}
