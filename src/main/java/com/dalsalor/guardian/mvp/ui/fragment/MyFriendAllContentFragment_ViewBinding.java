/*
 * Fills the swipe layout and list fields of a MyFriendAllContentFragment from its inflated view
 * when constructed, and clears them again in unbind, which may run once.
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

/**
 * ButterKnife binding of MyFriendAllContentFragment (and its subclasses): the refresh layout and
 * the list.
 */
public class MyFriendAllContentFragment_ViewBinding implements Unbinder {
  private MyFriendAllContentFragment target;

  @UiThread
  public MyFriendAllContentFragment_ViewBinding(MyFriendAllContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so both ids
    // must be in the layout.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_game_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAllContentFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the unbound views.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
