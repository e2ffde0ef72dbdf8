/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad, not served here): maps
 * items to view types and view types to layouts, written from this app's callers.
 */
package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** View type of the item at this data position. */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** Layout registered for the view type, or 0 when none is. */
    public final int getLayoutId(int viewType) {
        // Unregistered types give 0 here, whereas the library gives TYPE_NOT_FOUND (-404).
        return layouts.get(viewType);
    }
}
