/* Stand-in for Banner (com.youth.banner:banner, not served here): a loader whose pages are plain ImageViews, written from this app's callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

// Typed on View because the app's subclass overrides displayImage(Context, Object, View).
public abstract class ImageLoader implements ImageLoaderInterface<View> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
