/*
 * ButterKnife binding for MyFollowGameFragment: the constructor finds the swipe layout and the
 * list by ID in the inflated view and puts them into the fragment's fields, and unbind clears
 * them.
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

public class MyFollowGameFragment_ViewBinding implements Unbinder {
  private MyFollowGameFragment target;

  @UiThread
  public MyFollowGameFragment_ViewBinding(MyFollowGameFragment target, View source) {
    this.target = target;

    // These are required lookups, so a missing or wrongly typed view makes ButterKnife throw with
    // the field name in the message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowGameFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
