/*
 * Binds BuyActivity's views from the inflated buy layout. Each required id is found in source,
 * cast to the declared type and written into the activity's field. Seven views get a click
 * listener that forwards to onViewClicked, matching the ids in the activity's @OnClick list. Those
 * seven are also held here so unbind can detach them. unbind runs once: it nulls every field it
 * set on the activity and removes the seven listeners, after which the activity no longer reaches
 * its views and the views no longer reach the activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private BuyActivity target;

  /**
   * Views holding a listener, kept only so unbind can remove it. Each is non-null from a
   * successful constructor until unbind.
   */
  private View viewBack;

  private View viewPtbCharge;

  private View viewPtb;

  private View viewWx;

  private View viewZfb;

  private View viewPay;

  private View viewRightTitle;

  /**
   * Must run on the UI thread against the root containing the ids. Any missing id or wrongly typed
   * view throws IllegalStateException, and the quoted text names the field or method in the
   * message. A layout change that drops one of these ids therefore fails at bind time, not at the
   * first use of a null field.
   */
  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is found once with
    // findRequiredView and then cast separately, so the same instance receives the listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Debounced, so a burst of taps that lands before the main thread re-enables the listener
    // reaches onViewClicked once. BuyActivity adds its own 1000 ms throttle on btn_pay on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_recent_game, "field 'mRecyclerView'", RecyclerView.class);
    target.mGameNameEd = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'mGameNameEd'", EditText.class);
    target.mProductNameEd = Utils.findRequiredViewAsType(source, R.id.et_game_product_name, "field 'mProductNameEd'", EditText.class);
    target.mServiceEd = Utils.findRequiredViewAsType(source, R.id.et_pay_service, "field 'mServiceEd'", EditText.class);
    target.mRoleNameEd = Utils.findRequiredViewAsType(source, R.id.et_pay_rolename, "field 'mRoleNameEd'", EditText.class);
    target.mRemarkEd = Utils.findRequiredViewAsType(source, R.id.et_td_remark, "field 'mRemarkEd'", EditText.class);
    target.mQQEd = Utils.findRequiredViewAsType(source, R.id.et_td_qq, "field 'mQQEd'", EditText.class);
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.et_td_number, "field 'mNumberEd'", EditText.class);
    target.mrlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mrlTips'", RelativeLayout.class);
    target.mTvPlatformTips = Utils.findRequiredViewAsType(source, R.id.tv_platform_tips, "field 'mTvPlatformTips'", TextView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRlShowDiscount = Utils.findRequiredViewAsType(source, R.id.rl_show_discount, "field 'mRlShowDiscount'", RelativeLayout.class);
    target.mtvRefillDiscount = Utils.findRequiredViewAsType(source, R.id.tv_refill_discount, "field 'mtvRefillDiscount'", TextView.class);
    target.mtvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'mtvFirstDiscount'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ptb_charge, "field 'mBtnPtbCharge' and method 'onViewClicked'");
    target.mBtnPtbCharge = Utils.castView(view, R.id.btn_ptb_charge, "field 'mBtnPtbCharge'", TextView.class);
    viewPtbCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPtb = Utils.findRequiredViewAsType(source, R.id.iv_ptb, "field 'mIvPtb'", ImageView.class);
    target.mIvPtbCheck = Utils.findRequiredViewAsType(source, R.id.iv_ptb_check, "field 'mIvPtbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ptb, "field 'mRlPtb' and method 'onViewClicked'");
    target.mRlPtb = Utils.castView(view, R.id.rl_ptb, "field 'mRlPtb'", RelativeLayout.class);
    viewPtb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'mivWxCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlwx' and method 'onViewClicked'");
    target.mRlwx = Utils.castView(view, R.id.rl_wx, "field 'mRlwx'", RelativeLayout.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    target.mIvZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'mIvZfbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSecretPassword = Utils.findRequiredViewAsType(source, R.id.et_secret_password, "field 'mEtSecretPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_right_title has no field on the activity, only the click handler, which opens the
    // order history screen.
    view = Utils.findRequiredView(source, R.id.layout_right_title, "method 'onViewClicked'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if called after the bindings were already cleared; overriding
   * subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity stops holding views once
    // unbound; code that touches them afterwards gets null.
    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mGameNameEd = null;
    target.mProductNameEd = null;
    target.mServiceEd = null;
    target.mRoleNameEd = null;
    target.mRemarkEd = null;
    target.mQQEd = null;
    target.mNumberEd = null;
    target.mrlTips = null;
    target.mTvPlatformTips = null;
    target.mTvFirst = null;
    target.mTvAmount = null;
    target.mRlShowDiscount = null;
    target.mtvRefillDiscount = null;
    target.mtvFirstDiscount = null;
    target.mTvAccount = null;
    target.mBtnPtbCharge = null;
    target.mIvPtb = null;
    target.mIvPtbCheck = null;
    target.mRlPtb = null;
    target.mivWxCheck = null;
    target.mRlwx = null;
    target.mIvZfb = null;
    target.mIvZfbCheck = null;
    target.mRlZfb = null;
    target.mEtSecretPassword = null;
    target.mBtnPay = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity. The view
    // fields are then nulled, so this object holds no views either.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPtbCharge.setOnClickListener(null);
    viewPtbCharge = null;
    viewPtb.setOnClickListener(null);
    viewPtb = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
