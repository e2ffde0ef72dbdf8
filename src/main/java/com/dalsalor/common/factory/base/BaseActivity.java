package com.dalsalor.common.factory.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base: runs initBefore, then sets the layout given by getContentLayoutId.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Optional; set by subclasses that show a placeholder instead of toasts.
     */
    protected PlaceHolderView mPlaceHolderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before setContentView, so window features can still be
        // requested here; the layout's views do not exist yet.
        initBefore();
        setContentView(getContentLayoutId());
    }

    /**
     * Runs before the layout is set.
     */
    protected void initBefore() {
    }

    @LayoutRes
    protected abstract int getContentLayoutId();
}
