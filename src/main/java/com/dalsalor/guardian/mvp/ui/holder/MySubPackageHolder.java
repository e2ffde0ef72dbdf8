/*
 * Shows one SubPackage record in a list row: the game name, the download time rendered by
 * TimeUtils with the holder's dateFormat, the platform name, and the icon fetched by the app's
 * ImageLoader. The constructor takes the AppComponent from the application context and caches its
 * ImageLoader, so each rebind through setData needs no further lookups.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DateFormat;

public class MySubPackageHolder extends BaseHolder<SubPackage> {

    @BindView(R.id.download_game_icon_img)
    ImageView mDownloadGameIconImg;
    @BindView(R.id.tv_download_game_name)
    TextView mTvDownloadGameName;
    @BindView(R.id.tv_download_time)
    TextView mTvDownloadTime;
    @BindView(R.id.tv_download_channel)
    TextView mTvDownloadChannel;
    @BindView(R.id.tv_download_tips)
    TextView mTvDownloadTips;
    private ImageLoader imageLoader;
    private AppComponent  appComponent;
    private DateFormat dateFormat;

    @Override
    public void setData(SubPackage data, int position) {
        mTvDownloadGameName.setText(data.getPfgamename());
        mTvDownloadTime.setText(TimeUtils.millis2String(data.getDownload_time(),dateFormat));
        mTvDownloadChannel.setText(data.getPlatformname());
        // An empty or null icon URL skips the load and leaves the image view unchanged.
        if (!TextUtils.isEmpty(data.getIcon())) {
            // Glide gets the current activity as its context when one is tracked and falls back to
            // the application; the launcher icon serves as both the placeholder and the error
            // image.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                            .builder()
                            .url(data.getIcon())
                            .placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(mDownloadGameIconImg)
                            .build());
        }
    }

    public MySubPackageHolder(View itemView) {
        super(itemView);
        // The application context must be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
}
