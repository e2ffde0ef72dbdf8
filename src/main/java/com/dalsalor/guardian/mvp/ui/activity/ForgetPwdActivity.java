/*
 * Drives a password-reset screen: the user types a phone number, asks for a verification code,
 * then submits the number, a new password and the code. Each click goes through onViewClicked to
 * mPresenter, which answers through the view callbacks. hideAwardProgress starts a countdown on
 * the send-code view, and showAwardResult shows an error toast. The countdown timer is created in
 * initData and released in onDestroy, so it can only be started between those two calls.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.CodeCountdownTimer;
import com.dalsalor.guardian.component.DaggerForgetPwdComponent;
import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.presenter.AccountSecurityPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class ForgetPwdActivity extends BaseActivity<AccountSecurityPresenter> implements UserAwardContract.UserAwardView {



    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.reset_code_et)
    EditText mResetCodeEt;
    @BindView(R.id.reset_input_tv)
    TextView mResetInputTv;
    @BindView(R.id.password_reset_et)
    EditText mPasswordResetEt;
    @BindView(R.id.reset_forgetpwd_tv)
    TextView mResetForgetpwdTv;
    @BindView(R.id.reset_tel_et)
    EditText mResetTelEt;

    private CodeCountdownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs, every view
        // field here is null.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
       // Builds the Dagger component from the app-wide component and a module constructed with
       // this activity, then injects this activity's dependencies.
       DaggerForgetPwdComponent.builder().appComponent(appComponent).forgetPwdModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.user_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTopTitleTv.setText(R.string.forget_password);
        StatusBarCompat.compat(this);
        // 120 s countdown on the code button, ticking every second
        countDownTimer = new CodeCountdownTimer(mResetInputTv,120000,1000);
    }

    @Override
    public void showMessage(@NonNull String s) {
        // Rejects a null message up front, so a null never reaches the success toast.
        Preconditions.checkNotNull(s);
        Toasty.success(getApplicationContext(),s).show();

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }



    @OnClick({R.id.top_back_btn, R.id.reset_input_tv, R.id.reset_forgetpwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.reset_input_tv:
                // Sends the phone text exactly as typed; nothing is trimmed or checked in this
                // class.
                mPresenter.sendVerifyCode(mResetTelEt.getText().toString());
                break;
            case R.id.reset_forgetpwd_tv:
                // The argument order is phone, new password, then code, which differs from the
                // on-screen field order (phone, code, password).
                mPresenter.changePassword(mResetTelEt.getText().toString(), mPasswordResetEt.getText().toString(), mResetCodeEt.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the timer stops it from updating mResetInputTv once the screen is gone. The
        // field is then null, so no callback may start the timer after this.
        countDownTimer.release();
        countDownTimer =null;
    }

    @Override
    public void hideAwardProgress() {
        // This is the only place the countdown starts. It runs for 120 s in 1 s steps on the
        // send-code view.
        countDownTimer.start();
    }

    @Override
    public void showAwardResult(String result) {

        // Uses an error toast, while showMessage uses a success toast.
        Toasty.error(getApplicationContext(),result).show();
    }
}
