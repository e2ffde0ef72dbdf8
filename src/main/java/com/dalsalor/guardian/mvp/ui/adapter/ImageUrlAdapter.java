/*
 * Loads one image per row from a list of URL strings. convert passes each URL to loadImageUrl,
 * which asks the app component's ImageLoader to fetch it into the row's iv_comment view,
 * configured through a GlideImageConfig.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class ImageUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * The loader is obtained once per adapter and reused for every row's load.
     */
    private ImageLoader imageLoader;

    public ImageUrlAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application object to be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImageUrl(helper, item);
    }

    protected void loadImageUrl(BaseViewHolder baseViewHolder, String imageUrl) {
        // A null or empty URL skips the load entirely, so a recycled row keeps whatever image its
        // ImageView last showed.
        if (!TextUtils.isEmpty(imageUrl))
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(imageUrl)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView((ImageView) baseViewHolder.getView(R.id.iv_comment))
                            .build());
    }
}
