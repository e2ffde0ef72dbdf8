/*
 * Wires a ChangeLoginPwdActivity to its inflated view tree. The constructor looks up the title,
 * the back button, the change button and three password inputs by resource id and stores them on
 * the activity's fields. It also gives the back and change buttons debounced click listeners that
 * both forward to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners; it can run only once, because it clears the stored target and a second call throws.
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

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    private ChangeLoginPwdActivity target;
    /**
     * Kept so unbind can still reach the view and remove its listener after the activity's own
     * field has been nulled.
     */
    private View backBtnView;
    private View changeLoginBtnView;

    @UiThread
    public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View view) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field and method that needed it. The raw View is fetched first so the same instance
        // can be cast into the field and given a listener.
        View view1 = Utils.findRequiredView(view, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view1, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        backBtnView = view1;
        // A DebouncingOnClickListener suppresses a second click that arrives in quick succession,
        // so a fast double tap does not run onViewClicked twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view0 = Utils.findRequiredView(view, R.id.change_login_btn, "field 'mChangeLoginBtn' and method 'onViewClicked'");
        target.mChangeLoginBtn = Utils.castView(view0, R.id.change_login_btn, "field 'mChangeLoginBtn'", Button.class);
        changeLoginBtnView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three password inputs only need lookups, so findRequiredViewAsType finds and casts
        // each one in a single step, and a wrong widget type fails here.
        target.mOldPwdEd = Utils.findRequiredViewAsType(view, R.id.change_old_login_pwd_ed, "field 'mOldPwdEd'", EditText.class);
        target.mNewPwdEd = Utils.findRequiredViewAsType(view, R.id.change_new_login_pwd_ed, "field 'mNewPwdEd'", EditText.class);
        target.mNewPwd2Ed = Utils.findRequiredViewAsType(view, R.id.change_new_login_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLoginPwdActivity target = this.target;
        // A null target marks a binding that was already released, so a repeated unbind fails
        // loudly instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mBack = null;
        target.mChangeLoginBtn = null;
        target.mOldPwdEd = null;
        target.mNewPwdEd = null;
        target.mNewPwd2Ed = null;
        // Detaching the listeners drops the anonymous listeners' hold on the target activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        changeLoginBtnView.setOnClickListener(null);
        changeLoginBtnView = null;
    }
}
