/*
 * Binds the title, back button, submit button and two password fields of the payment-password
 * screen to the activity's fields. Both buttons get a listener that forwards clicks to the
 * activity's `onViewClicked`. `unbind` clears the fields and removes the listeners, and throws if
 * it is called a second time.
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

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  /**
   * These two views are kept only so that `unbind` can detach their listeners.
   */
  private View viewTopBackBtn;

  private View viewSetPayBtn;

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // This view is fetched untyped first because it serves as both the `mBack` field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // The debouncing listener ignores a quick repeat click, so one tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_btn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.set_pay_btn, "field 'mPayBtn'", Button.class);
    viewSetPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a view that is not an `EditText` makes binding fail with a message naming
    // the field.
    target.mPayEd2 = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd2_ed, "field 'mPayEd2'", EditText.class);
    target.mPayEd = Utils.findRequiredViewAsType(source, R.id.set_pay_pwd_ed, "field 'mPayEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target first is what makes a repeated `unbind` fail instead of silently
    // running again.
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mPayBtn = null;
    target.mPayEd2 = null;
    target.mPayEd = null;

    // Removing the listeners drops the references they hold to the activity.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewSetPayBtn.setOnClickListener(null);
    viewSetPayBtn = null;
  }
}
