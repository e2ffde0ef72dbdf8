/*
 * Adapts the generic image-loader strategy to Glide: each generic config is cast to the
 * Glide-specific one, whose URL, placeholder and error image feed a centre-cropped request loaded
 * into the config's ImageView.
 */
package com.dalsalor.guardian.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.ImageConfig;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class GlideImageLoader implements BaseImageLoaderStrategy {

    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        // The cast throws ClassCastException unless the caller passes a GlideImageConfig.
        loadImageWithGlide(ctx, (GlideImageConfig) config);
    }

    @Override
    public void clear(Context ctx, ImageConfig config) {
        clearImageWithGlide(ctx, (GlideImageConfig) config);
    }

    public void loadImageWithGlide(Context ctx, GlideImageConfig config) {
        RequestOptions options = new RequestOptions();
        options.placeholder(config.getPlaceholder());
        options.error(config.getErrorPic());
        options.centerCrop();

        // DATA keeps only the original fetched data in the disk cache, so the centre-cropped
        // result is rebuilt from it on each load.
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    public void clearImageWithGlide(Context context, GlideImageConfig config) {
    }
}
