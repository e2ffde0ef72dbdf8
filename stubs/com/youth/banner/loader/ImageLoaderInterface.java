/* Stand-in for Banner (com.youth.banner:banner, not served here): how a banner page view is made and filled, written from this app's callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
