/*
 * Connects a GiftFragment to its layout by finding three required views by id, casting them and
 * storing them in its fields, throwing if one is missing or has the wrong type. unbind clears the
 * fields and the target reference, and calling it twice throws IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GiftFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so the next unbind call sees null and fails.
   */
  private GiftFragment target;

  @UiThread
  public GiftFragment_ViewBinding(GiftFragment target, View source) {
    this.target = target;

    target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_kaifu, "field 'mRcvKaifu'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCollapsibleBtn = Utils.findRequiredViewAsType(source, R.id.collapsible_btn, "field 'mCollapsibleBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvKaifu = null;
    target.mTitleTv = null;
    target.mCollapsibleBtn = null;
  }
}
