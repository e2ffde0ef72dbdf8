/*
 * Connects a GameVipFragment to its inflated layout. The constructor finds ten required views by
 * id in source, casts each to its expected type and stores it in a fragment field. It also
 * attaches click listeners to two of those views. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameVipFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private GameVipFragment target;

  /**
   * The error text view, kept so unbind can remove its click listener after the fragment field is
   * cleared.
   */
  private View vipErrView;

  private View collapsibleBtnView;

  @UiThread
  public GameVipFragment_ViewBinding(final GameVipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.layou_money, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mPlatformLayout = Utils.findRequiredViewAsType(source, R.id.layou_platfrom, "field 'mPlatformLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_err, "field 'mVipErrTv' and method 'onViewClicked'");
    target.mVipErrTv = Utils.castView(view, R.id.tv_vip_err, "field 'mVipErrTv'", TextView.class);
    vipErrView = view;
    // Both clickable views forward to the same onViewClicked, so the fragment must tell them apart
    // by v's id. The debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVipLayout = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'mVipLayout'", LinearLayout.class);
    target.mVipTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mVipTipsTv'", TextView.class);
    target.mSketchTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_sketch, "field 'mSketchTv'", TextView.class);
    target.mTvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_more_tips, "field 'mTvMoreTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collapsible_btn, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = Utils.castView(view, R.id.collapsible_btn, "field 'mLinearLayout'", LinearLayout.class);
    collapsibleBtnView = view;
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
    GameVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mMoneyLayout = null;
    target.mPlatformLayout = null;
    target.mVipErrTv = null;
    target.mVipLayout = null;
    target.mVipTipsTv = null;
    target.mSketchTv = null;
    target.mTvMoreTips = null;
    target.mLinearLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // on to it.
    vipErrView.setOnClickListener(null);
    vipErrView = null;
    collapsibleBtnView.setOnClickListener(null);
    collapsibleBtnView = null;
  }
}
