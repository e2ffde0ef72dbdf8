/*
 * Shows a list of image URLs, loading each into the row's RoundImageView through the application's
 * shared image loader. The constructor fetches the app component and loader once, and each bind
 * only issues a load for that row's URL.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;
    private List<String> imageUrls = new ArrayList<>();
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public ImageListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.imageUrls = data;
        // Requires the application to be a com.jess.arms.base.App, or construction fails with
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String url) {
        convertImage(viewHolder, url);
    }

    protected void convertImage(BaseViewHolder viewHolder, String url) {
        // The request uses the current activity when one exists and the application context
        // otherwise. The view with id iv_screen must be a RoundImageView or the cast throws. Each
        // URL goes to the loader unchanged, with no placeholder set here.
        imageLoader.loadImage((appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()),GlideImageConfig.builder()
                .url(url)
                .imageView((RoundImageView) viewHolder.getView(R.id.iv_screen))
                .build());
    }
}
