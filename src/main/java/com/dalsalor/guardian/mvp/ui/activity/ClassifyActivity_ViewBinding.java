/*
 * Binds a ClassifyActivity to its layout. The constructor fills eleven view fields: the search bar
 * and search icon, the list and its refresh layout, the search text, the top bar, the category and
 * service selectors with their labels, and the share icon. Five of these get debounced click
 * listeners that all forward to the activity's single onClick method, which receives the clicked
 * view. unbind nulls every field, removes the five listeners and clears the target, so calling it
 * a second time throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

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

public class ClassifyActivity_ViewBinding implements Unbinder {
    private ClassifyActivity target;
    /**
     * One stored view per clickable widget; these are what unbind uses to remove listeners after
     * the activity's fields are nulled.
     */
    private View searchLayoutView;
    private View searchImgView;
    private View categoryLayoutView;
    private View serviceLayoutView;
    private View shareView;

    @UiThread
    public ClassifyActivity_ViewBinding(final ClassifyActivity target, View view) {
        this.target = target;
        // findRequiredView throws with the quoted description if the layout lacks this id. The
        // uncast View is kept so the same instance becomes both the field and the listener's host.
        View view1 = Utils.findRequiredView(view, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view1, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
        searchLayoutView = view1;
        // The debounced listener suppresses a second tap in quick succession, so the search bar
        // opens its action once per press.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without listeners go through findRequiredViewAsType, which finds and casts in one
        // step, so a wrong widget type fails at bind time rather than at first use.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.game_rcvlist, "field 'recyclerView'", RecyclerView.class);
        View view0 = Utils.findRequiredView(view, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
        target.mSearchImg = Utils.castView(view0, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
        searchImgView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.game_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mSearchTv = Utils.findRequiredViewAsType(view, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
        // The cast must match the AutoLinearLayout class that the layout actually declares for
        // this id, or binding throws.
        target.mTopLayout = Utils.findRequiredViewAsType(view, R.id.game_top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
        // Both the category and the service selectors route to the same onClick as the search
        // controls, so the handler must tell them apart by view id.
        View view2 = Utils.findRequiredView(view, R.id.game_category_layout, "field 'mCategoryLayout' and method 'onClick'");
        target.mCategoryLayout = Utils.castView(view2, R.id.game_category_layout, "field 'mCategoryLayout'", AutoLinearLayout.class);
        categoryLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.game_service_layout, "field 'mServiceLayout' and method 'onClick'");
        target.mServiceLayout = Utils.castView(view3, R.id.game_service_layout, "field 'mServiceLayout'", AutoLinearLayout.class);
        serviceLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two labels are plain lookups with no listener, so only their containers react to
        // taps.
        target.mCategoryTv = Utils.findRequiredViewAsType(view, R.id.game_category_tv, "field 'mCategoryTv'", TextView.class);
        target.mServiceTv = Utils.findRequiredViewAsType(view, R.id.gameservice_tv, "field 'mServiceTv'", TextView.class);
        // The share icon is bound as mImageView and, like the other four clickable views, forwards
        // its click to onClick.
        View view4 = Utils.findRequiredView(view, R.id.iv_share, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view4, R.id.iv_share, "field 'mImageView'", ImageView.class);
        shareView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyActivity target = this.target;
        // A null target means this binding was already released, and a repeated call throws
        // instead of touching cleared views.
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
        // Removing each listener drops the anonymous listener's hold on the activity, and nulling
        // the stored view ends the binding's own reference.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        searchImgView.setOnClickListener(null);
        searchImgView = null;
        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;
        serviceLayoutView.setOnClickListener(null);
        serviceLayoutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
