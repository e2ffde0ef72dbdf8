/*
 * Binds the login screen's views to LoginActivity fields by resource id and sends clicks on the
 * back button, forgot-password text, login button, register text and background layout to the
 * activity's single onViewClicked handler. The constructor runs on the UI thread against an
 * already inflated view tree, and each lookup throws IllegalStateException, naming the field, if
 * the id is missing or the view has the wrong class. The clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after the activity's fields are
 * cleared. unbind works once; a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a null here means the bindings were already released.
   */
  private LoginActivity target;

  /**
   * Held apart from target.mBack so unbind can detach the listener without reading activity
   * fields.
   */
  private View viewBack;

  private View viewForgetPwd;

  private View viewLogin;

  private View viewRegister;

  private View viewBg;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // No listener for the title: findRequiredViewAsType checks both that the id exists and that
    // the view is a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // The description string only appears in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mTel = Utils.findRequiredViewAsType(source, R.id.login_tel_et, "field 'mTel'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgetpwd_tv, "field 'mForgetPwd' and method 'onViewClicked'");
    target.mForgetPwd = Utils.castView(view, R.id.login_forgetpwd_tv, "field 'mForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login_btn, "field 'mLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.login_register_tv, "field 'mRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background layout is clickable too and reaches the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'll_bg' and method 'onViewClicked'");
    target.ll_bg = Utils.castView(view, R.id.ll_bg, "field 'll_bg'", AutoLinearLayout.class);
    viewBg = view;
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
    LoginActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are touched,
    // and the null check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTel = null;
    target.mPwd = null;
    target.mForgetPwd = null;
    target.mLogin = null;
    target.mRegister = null;
    target.ll_bg = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
  }
}
