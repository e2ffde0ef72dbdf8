/*
 * Looks up the RecyclerView and SwipeRefreshLayout of FlauntFragment by id in the inflated view
 * and assigns them to its package-visible fields, failing if either is missing or has another
 * type. unbind clears both fields and the target, so the fragment must not touch them afterwards,
 * and a second unbind throws.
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

public class FlauntFragment_ViewBinding implements Unbinder {
  private FlauntFragment target;

  @UiThread
  public FlauntFragment_ViewBinding(FlauntFragment target, View source) {
    this.target = target;

    target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlauntFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvComment = null;
    target.mSwipeLayout = null;
  }
}
