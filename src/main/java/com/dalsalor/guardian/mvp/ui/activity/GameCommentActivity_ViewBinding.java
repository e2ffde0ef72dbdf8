/*
 * Connects GameCommentActivity's view fields to views found under a root view and sends
 * back-button clicks to its onViewClicked method. unbind undoes both. Each lookup throws an
 * exception naming the field when the id is missing or the view has another type.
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

public class GameCommentActivity_ViewBinding implements Unbinder {
  private GameCommentActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewTopBackBtn;

  @UiThread
  public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_all_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
  }
}
