/*
 * Starts an asynchronous Glide load of url into imageView. placeholderRes shows while it loads and
 * errorRes shows if it fails. Glide.with(context) scopes the request to that context.
 */
package com.dalsalor.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView with Glide.
 */
public class ImageLoader {

    public static void load(Context context, int placeholderRes, int errorRes, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }
}
