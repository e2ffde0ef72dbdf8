/*
 * Lets the banner widget load its images through the image loader component taken from the
 * application's AppComponent.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        display(context, path, (ImageView) imageView);
    }

    public void display(Context context, Object path, ImageView imageView) {
        // path must be a String or null: null and "" are skipped, and any other type fails the
        // cast. The application context must be the App class, or the cast on the next line fails.
        if(!TextUtils.isEmpty((String)path)) {
            com.jess.arms.base.App app = (com.jess.arms.base.App)context.getApplicationContext();
            app.getAppComponent().imageLoader().loadImage(context, GlideImageConfig.builder().url((String)path).cacheStrategy(3).imageView(imageView).build());
        }
    }

}
