/*
 * Binds the swipe layout and list of a RebateRecordFragment to views found by id in its inflated
 * layout, and later releases them. The constructor stores both on the fragment, and unbind clears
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

public class RebateRecordFragment_ViewBinding implements Unbinder {
  private RebateRecordFragment target;

  @UiThread
  public RebateRecordFragment_ViewBinding(RebateRecordFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of the wrong class stops binding, with
    // the quoted field named in the message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateRecordFragment target = this.target;
    // The first call sets target to null, so a second call throws here and the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on mSwipeLayout skip any work that arrives late.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
