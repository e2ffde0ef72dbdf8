/*
 * Screen where the user enters a payment password twice and submits it. The button sends the user
 * id and both trimmed entries to the injected presenter. The presenter replies through the
 * feedback callbacks: `hideFeedbackProgress` means success, and `showFeedbackResult` carries an
 * error text. On success the screen shows a toast, opens the withdrawals screen if the launching
 * intent asked for it, and closes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.ActivityComponent2;
import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.presenter.SetPayPwdPresenter;

import es.dmoral.toasty.Toasty;

public class SetPayPwdActivity extends com.jess.arms.base.BaseActivity<SetPayPwdPresenter> implements FeedbackContract.FeedbackView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.set_pay_btn)
    Button mPayBtn;
    @BindView(R.id.set_pay_pwd2_ed)
    EditText mPayEd2;
    @BindView(R.id.set_pay_pwd_ed)
    EditText mPayEd;
    /**
     * Starts as empty, but `initData` replaces it with the intent extra, which is null when the
     * extra is absent. The check in `hideFeedbackProgress` covers both the empty and the null
     * case.
     */
    private String operate = "";
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The Dagger component built here fills `mPresenter`. The module receives this activity as
        // the presenter's view, so this call must finish before any click reaches `mPresenter`.
        ActivityComponent2
            .builder()
            .appComponent(appComponent)
            .module(new SetPayPwdModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for the base class to inflate, not an inflated view.
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.set_pay_pwd);
        operate = this.getIntent().getStringExtra("operate");
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.set_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.set_pay_btn:
                // The id comes from the application-wide user data rather than from this screen's
                // intent.
                String id = GuardianApplication.getUserData().getId();
                // Both entries are trimmed, so leading and trailing spaces never reach the
                // presenter.
                mPresenter.setPayPwd(id, mPayEd.getText().toString().trim(), mPayEd2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void hideFeedbackProgress() {
        // This callback is treated as the success path: the toast is shown before any navigation.
        showMessage("设置支付密码成功");
        if(!TextUtils.isEmpty(operate)){
            // Only the exact value "is_setpaypwd" opens the withdrawals screen; any other value
            // simply closes this one.
            if(operate.equals("is_setpaypwd")){
                startActivity(new Intent(SetPayPwdActivity.this, WithdrawalsActivity.class));
            }
        }
        // Finishing runs on every success path. When the withdrawals screen was started, it
        // therefore takes this screen's place in the back stack.
        finish();
    }

    @Override
    public void showFeedbackResult(String msg) {
        // An error toast with the presenter's text; the screen stays open so the user can retry.
        Toasty.error(getApplicationContext(), msg).show();
    }
}
