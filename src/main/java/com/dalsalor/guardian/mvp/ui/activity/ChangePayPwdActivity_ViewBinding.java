/*
 * Connects a ChangePayPwdActivity to its view tree. The constructor resolves the title, back
 * button, change button, send-code text and four inputs by id into the activity's fields. The back
 * button, change button and send-code text each get a debounced listener that calls onViewClicked,
 * where the view id chooses the action. unbind clears the target, nulls those fields and removes
 * the three listeners; a second call throws because the target is already null.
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

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
    private ChangePayPwdActivity target;
    /**
     * There is one stored view per clickable widget, so unbind can remove each listener after the
     * activity fields are gone.
     */
    private View backBtnView;
    private View changePayBtnView;
    private View inputTvView;

    @UiThread
    public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View view) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        // findRequiredView throws with the quoted description if the id is absent. Keeping the
        // uncast View lets one instance serve both the field and the listener.
        View view1 = Utils.findRequiredView(view, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view1, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        backBtnView = view1;
        // The debounced listener suppresses a rapid second tap, so one press triggers a single
        // onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view0 = Utils.findRequiredView(view, R.id.change_pay_btn, "field 'mChangePayBtn' and method 'onViewClicked'");
        target.mChangePayBtn = Utils.castView(view0, R.id.change_pay_btn, "field 'mChangePayBtn'", Button.class);
        changePayBtnView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four inputs are looked up and cast in one step with no listener, and a mismatched
        // widget type fails here.
        target.mNewPwdEd = Utils.findRequiredViewAsType(view, R.id.change_new_pay_pwd_ed, "field 'mNewPwdEd'", EditText.class);
        target.mNewPwd2Ed = Utils.findRequiredViewAsType(view, R.id.change_new_pay_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
        target.mPhoneEd = Utils.findRequiredViewAsType(view, R.id.change_tel_et, "field 'mPhoneEd'", EditText.class);
        target.mCodeEd = Utils.findRequiredViewAsType(view, R.id.change_code_et, "field 'mCodeEd'", EditText.class);
        // The send-code text is both a field, which the activity hands to its countdown timer, and
        // a click target, so its view is also kept in inputTvView.
        View view2 = Utils.findRequiredView(view, R.id.change_input_tv, "field 'mInpuTv' and method 'onViewClicked'");
        target.mInpuTv = Utils.castView(view2, R.id.change_input_tv, "field 'mInpuTv'", TextView.class);
        inputTvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePayPwdActivity target = this.target;
        // A null target means bindings were already cleared; throwing stops a repeated unbind from
        // reaching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mBack = null;
        target.mChangePayBtn = null;
        target.mNewPwdEd = null;
        target.mNewPwd2Ed = null;
        target.mPhoneEd = null;
        target.mCodeEd = null;
        target.mInpuTv = null;
        // Removing the listeners releases the anonymous listeners' hold on the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        changePayBtnView.setOnClickListener(null);
        changePayBtnView = null;
        inputTvView.setOnClickListener(null);
        inputTvView = null;
    }
}
