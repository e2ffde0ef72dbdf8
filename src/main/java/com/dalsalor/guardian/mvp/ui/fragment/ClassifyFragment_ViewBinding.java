/*
 * Wires the views of a ClassifyFragment layout to the fragment's fields and click handler, then
 * undoes that wiring. The constructor finds each required view by id in the given root and casts
 * it into the matching fragment field. Five of those views also get a debounced listener that
 * forwards the click to the fragment's one onClick method, and they are kept in private fields.
 * unbind must follow the constructor and run once: it nulls the fragment fields and detaches the
 * five listeners, so the views no longer reach the fragment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ClassifyFragment target;

    /**
     * Views that received click listeners. They are kept here so unbind can remove those
     * listeners, because unbind nulls the fragment's own fields first.
     */
    private View searchLayoutView;
    private View searchImgView;
    private View categoryLayoutView;
    private View serviceLayoutView;
    private View imageViewView;

    @UiThread
    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws an exception naming this
        // field and method, so a layout that drops the view fails here rather than with a later
        // null.
        view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
        searchLayoutView = view;
        // The debouncing listener ignores further clicks until the main thread runs again, so a
        // quick double tap reaches onClick once. The clicked view is passed through so onClick can
        // tell the five sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept here, since
        // unbind has no listener to remove from them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_rcvlist, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
        target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
        searchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.game_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.game_top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.game_category_layout, "field 'mCategoryLayout' and method 'onClick'");
        target.mCategoryLayout = Utils.castView(view, R.id.game_category_layout, "field 'mCategoryLayout'", AutoLinearLayout.class);
        categoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_service_layout, "field 'mServiceLayout' and method 'onClick'");
        target.mServiceLayout = Utils.castView(view, R.id.game_service_layout, "field 'mServiceLayout'", AutoLinearLayout.class);
        serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.game_category_tv, "field 'mCategoryTv'", TextView.class);
        target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.gameservice_tv, "field 'mServiceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view, R.id.iv_share, "field 'mImageView'", ImageView.class);
        imageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Any override must call this so the fields are still cleared and the five listeners removed.
     */
    @CallSuper
    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second call throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        target.recyclerView = null;
        target.mSearchImg = null;
        target.refreshLayout = null;
        target.mSearchTv = null;
        target.mTopLayout = null;
        target.mCategoryLayout = null;
        target.mServiceLayout = null;
        target.mCategoryTv = null;
        target.mServiceTv = null;
        target.mImageView = null;

        // The listeners are detached through the stored view references, which still reach the
        // views after the fragment fields were nulled above.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        searchImgView.setOnClickListener(null);
        searchImgView = null;
        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;
        serviceLayoutView.setOnClickListener(null);
        serviceLayoutView = null;
        imageViewView.setOnClickListener(null);
        imageViewView = null;
    }
}
