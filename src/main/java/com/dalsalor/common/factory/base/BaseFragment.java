package com.dalsalor.common.factory.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base: inflates the layout given by getContentLayoutId.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Optional; set by subclasses that show a placeholder instead of toasts.
     */
    protected PlaceHolderView mPlaceHolderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // true would add it twice.
        return inflater.inflate(getContentLayoutId(), container, false);
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * Called by BasePresenterActivity on back press; true means the fragment handled it.
     */
    public boolean onBackPressed() {
        // Default false, so the activity goes on with its own back handling.
        return false;
    }
}
