/*
 * Binds the five required views of a DetailCommentFragment layout into the fragment's fields: the
 * comment count, rating bar, score, tab layout and pager. unbind clears them again. Each lookup
 * throws an exception naming the field if its id is absent or of another type. No listeners are
 * attached, so unbind only nulls the fields. It throws if the bindings were already cleared, so
 * each bind allows exactly one unbind.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailCommentFragment_ViewBinding implements Unbinder {
    private DetailCommentFragment target;

    @UiThread
    public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
        this.target = target;

        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_to_comment, "field 'mCommentCount'", TextView.class);
        target.mMaterialRatingBar = Utils.findRequiredViewAsType(source, R.id.mrb_comment_rating_bar, "field 'mMaterialRatingBar'", MaterialRatingBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment_title, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentCount = null;
        target.mMaterialRatingBar = null;
        target.mScore = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
