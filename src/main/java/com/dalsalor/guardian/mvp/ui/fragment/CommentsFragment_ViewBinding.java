/*
 * Connects the two required views of a CommentsFragment layout, the comment list and its
 * swipe-refresh container, to the fragment's fields, and unbind clears them again. A lookup throws
 * an exception naming the field if its id is missing. unbind may run once; a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class CommentsFragment_ViewBinding implements Unbinder {
    private CommentsFragment target;

    @UiThread
    public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
        this.target = target;

        target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvComment = null;
        target.mSwipeLayout = null;
    }
}
