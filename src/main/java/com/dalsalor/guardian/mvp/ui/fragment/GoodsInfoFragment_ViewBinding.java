/*
 * Binds the two views of GoodsInfoFragment's layout to its fields by id, and clears both fields
 * again on unbind.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
    private GoodsInfoFragment target;

    @UiThread
    public GoodsInfoFragment_ViewBinding(GoodsInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // its message names the field.
        target.mHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.goods_info_horizontal, "field 'mHorizontalLayout'", RecyclerView.class);
        target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.goods_info_expandable, "field 'mTvGameDescShow'", CollapsibleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsInfoFragment target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHorizontalLayout = null;
        target.mTvGameDescShow = null;
    }
}
