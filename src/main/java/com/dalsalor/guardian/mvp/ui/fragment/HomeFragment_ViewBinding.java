/*
 * Binds six HomeFragment fields to views of its layout by id. It routes clicks on the search
 * layout, the search button and the share icon to the fragment's onClick, passing the clicked
 * view. The constructor must run on the UI thread with the inflated layout. unbind nulls the
 * fragment's fields and removes the three listeners; it can run only once.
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

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept so unbind can remove the click listeners from these three views after the fragment's
     * fields are cleared.
     */
    private View viewSearchLayout;
    private View viewSearchImg;
    private View viewShare;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mHomeRcv = Utils.findRequiredViewAsType(source, R.id.home_rcv, "field 'mHomeRcv'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        // findRequiredView throws when the id is absent, and castView then checks the type, so a
        // layout change that drops or retypes this view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
        viewSearchLayout = view;
        // A debouncing listener drops a second click that arrives while an earlier click is still
        // being handled, so one double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
        target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
        viewSearchImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only bound as a field; this text view gets no click listener.
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view, R.id.iv_share, "field 'mImageView'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeRcv = null;
        target.mSwipeLayout = null;
        target.searchLayout = null;
        target.mSearchImg = null;
        target.mSearchTv = null;
        target.mImageView = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the fragment reachable.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewSearchImg.setOnClickListener(null);
        viewSearchImg = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
