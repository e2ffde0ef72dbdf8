/*
 * Connects a GameWelfareFragment to its layout by looking up four required views by id and
 * assigning them to its fields, throwing if one is missing or has the wrong type. unbind nulls
 * those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameWelfareFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private GameWelfareFragment target;

  @UiThread
  public GameWelfareFragment_ViewBinding(GameWelfareFragment target, View source) {
    this.target = target;

    target.mWelfareLayout = Utils.findRequiredViewAsType(source, R.id.layout_welfare_title, "field 'mWelfareLayout'", RelativeLayout.class);
    target.mWelfareBtn = Utils.findRequiredViewAsType(source, R.id.btn_welfare, "field 'mWelfareBtn'", TextView.class);
    target.mWelfareTv = Utils.findRequiredViewAsType(source, R.id.tv_welfare_values, "field 'mWelfareTv'", TextView.class);
    target.mWelfareRcv = Utils.findRequiredViewAsType(source, R.id.rcv_welfare, "field 'mWelfareRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelfareLayout = null;
    target.mWelfareBtn = null;
    target.mWelfareTv = null;
    target.mWelfareRcv = null;
  }
}
