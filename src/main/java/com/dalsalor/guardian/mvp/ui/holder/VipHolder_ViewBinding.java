/*
 * Looks up five child views of a source view by id, casts each one to its field's type and stores
 * it on a VipHolder. unbind later nulls those same fields. The constructor is marked to run on the
 * UI thread, and each binding may be unbound only once.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class VipHolder_ViewBinding implements Unbinder {
  private VipHolder target;

  @UiThread
  public VipHolder_ViewBinding(VipHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from source or the view found has a
    // different type, so the layout must contain all five ids.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.layou_money, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mPlatformLayout = Utils.findRequiredViewAsType(source, R.id.layou_platfrom, "field 'mPlatformLayout'", RelativeLayout.class);
    target.mVipErrTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_err, "field 'mVipErrTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mMoneyLayout = null;
    target.mPlatformLayout = null;
    target.mVipErrTv = null;
  }
}
