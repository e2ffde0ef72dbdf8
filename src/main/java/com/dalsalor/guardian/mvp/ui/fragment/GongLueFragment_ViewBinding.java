/*
 * Connects GongLueFragment to its two views and later releases them. The constructor finds the
 * RecyclerView and SwipeRefreshLayout by id in the inflated layout and assigns them to the
 * fragment's fields. findRequiredViewAsType fails when a view is missing or has another type.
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

public class GongLueFragment_ViewBinding implements Unbinder {
  private GongLueFragment target;

  @UiThread
  public GongLueFragment_ViewBinding(GongLueFragment target, View source) {
    this.target = target;

    target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongLueFragment target = this.target;
    // unbind can run only once. A second call throws, because the target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvComment = null;
    target.mSwipeLayout = null;
  }
}
