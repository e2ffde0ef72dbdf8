/*
 * Connects ForgetPwdActivity's view fields to its layout and sends clicks on the back, send-code
 * and submit views to onViewClicked. The constructor finds each view by id and fails if a required
 * view is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and those listeners, and it may run
 * only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View topBackBtnView;

  private View resetInputView;

  private View resetForgetpwdView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    // The plain View is fetched first because it is needed both to attach a listener and to keep
    // for unbind. Only after that is it cast to the field's type.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    topBackBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
    // trigger onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mResetTelEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_et, "field 'mResetTelEt'", EditText.class);
    target.mResetCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_code_et, "field 'mResetCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_input_tv, "field 'mResetInputTv' and method 'onViewClicked'");
    target.mResetInputTv = Utils.castView(view, R.id.reset_input_tv, "field 'mResetInputTv'", TextView.class);
    resetInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPasswordResetEt = Utils.findRequiredViewAsType(source, R.id.password_reset_et, "field 'mPasswordResetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv' and method 'onViewClicked'");
    target.mResetForgetpwdTv = Utils.castView(view, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv'", TextView.class);
    resetForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mTopBackBtn = null;
    target.mResetTelEt = null;
    target.mResetCodeEt = null;
    target.mResetInputTv = null;
    target.mPasswordResetEt = null;
    target.mResetForgetpwdTv = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, which the
    // views would otherwise keep holding.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    resetInputView.setOnClickListener(null);
    resetInputView = null;
    resetForgetpwdView.setOnClickListener(null);
    resetForgetpwdView = null;
  }
}
