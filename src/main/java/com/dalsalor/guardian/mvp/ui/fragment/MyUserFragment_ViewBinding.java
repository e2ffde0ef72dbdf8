/*
 * Assigns MyUserFragment's nine view fields from the inflated layout, failing fast when an id is
 * missing, and sends clicks on the recharge text view to onViewClicked. unbind nulls every field
 * and removes that one click listener, and it may run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyUserFragment_ViewBinding implements Unbinder {
  private MyUserFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's mRechargeTv has been
   * nulled.
   */
  private View rechargeView;

  @UiThread
  public MyUserFragment_ViewBinding(final MyUserFragment target, View source) {
    this.target = target;

    // Each typed lookup throws with the quoted field name when the id is absent from source or has
    // another view type.
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_content, "field 'mContentTitle'", TextView.class);
    target.mContentValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_content_values, "field 'mContentValues'", TextView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_left, "field 'mLeftTitle'", TextView.class);
    target.mLeftValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_left_values, "field 'mLeftValues'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_right, "field 'mRightTitle'", TextView.class);
    target.mRightValues = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings_right_values, "field 'mRightValues'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.earnings_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.earnings_recyclearview, "field 'mRecylerView'", RecyclerView.class);
    View view;
    // The untyped view is needed for the listener and for rechargeView, so the cast to TextView is
    // done as a separate step.
    view = Utils.findRequiredView(source, R.id.tv_recharge_comment, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.tv_recharge_comment, "field 'mRechargeTv'", TextView.class);
    rechargeView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens the
    // withdrawals screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTitle = null;
    target.mContentValues = null;
    target.mLeftTitle = null;
    target.mLeftValues = null;
    target.mRightTitle = null;
    target.mRightValues = null;
    target.mRefreshLayout = null;
    target.mRecylerView = null;
    target.mRechargeTv = null;

    // The anonymous listener captures target, so it is removed to let the fragment be released.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
