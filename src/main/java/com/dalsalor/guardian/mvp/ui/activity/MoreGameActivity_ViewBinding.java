/*
 * Binds MoreGameActivity's swipe layout, list, back button and title by resource id and forwards
 * back-button clicks to its onViewClicked through a debouncing listener. The constructor runs on
 * the UI thread and throws if an id is missing or of the wrong class. unbind clears the fields and
 * the listener and may run only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MoreGameActivity_ViewBinding implements Unbinder {
  private MoreGameActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View viewBack;

  @UiThread
  public MoreGameActivity_ViewBinding(final MoreGameActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The list uses the id rcv_message, the same id as in the message-center binding, so this
    // screen's layout must also define it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Debounced, so repeated taps on back give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreGameActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mBack = null;
    target.mTitleTv = null;

    // Removing the listener releases the activity reference held by the anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
