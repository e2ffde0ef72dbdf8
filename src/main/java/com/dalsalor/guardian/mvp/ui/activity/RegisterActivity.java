/*
 * Registers a new account. Views are looked up and wired by hand in initData, the send-code view
 * asks the presenter for an SMS code for the typed phone, and the register button passes phone,
 * code, password and invite code to RegisterPresenter. The presenter reports back through
 * QuickLoginContract.View: showLoading marks the code as sent and starts the countdown, and
 * onLoginSuccess stores the password digest and closes. The countdown timer lives from initData to
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.common.utils.PasswordDigest;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.CodeCountdownTimer;
import com.dalsalor.guardian.component.RegisterComponentImpl;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * 注册: phone, SMS code, password and an optional invite code. Opened from the login screen; a
 * new account is signed in at once.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements QuickLoginContract.View, View.OnClickListener {

    private EditText mTelEt;
    private EditText mCodeEt;
    private EditText mPwdEt;
    private EditText mInviteEt;
    private TextView mInputTv;
    private CodeCountdownTimer countDownTimer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection must finish before any click reaches mPresenter; RegisterModule is given this
        // activity as the view the presenter reports to.
        RegisterComponentImpl.builder()
                .module(new RegisterModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("注册");
        mTelEt = (EditText) findViewById(R.id.register_tel_et);
        mCodeEt = (EditText) findViewById(R.id.register_code_et);
        mPwdEt = (EditText) findViewById(R.id.register_pwd_et);
        mInviteEt = (EditText) findViewById(R.id.register_invite_et);
        mInputTv = (TextView) findViewById(R.id.register_input_tv);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        mInputTv.setOnClickListener(this);
        // Built only after mInputTv is found, since the timer is handed that view; showLoading
        // starts it and onDestroy stops and releases it.
        countDownTimer = new CodeCountdownTimer(mInputTv, 120000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.register_input_tv:
                // Only the phone goes with the code request; the code field is read when the
                // register button is pressed.
                mPresenter.sendCode(mTelEt.getText().toString().trim());
                break;
            case R.id.register_btn:
                // All four values are trimmed, and an empty invite field goes through as an empty
                // string.
                mPresenter.register(mTelEt.getText().toString().trim(), mCodeEt.getText().toString().trim(),
                        mPwdEt.getText().toString().trim(), mInviteEt.getText().toString().trim());
                break;
        }
    }

    /** The code is on its way: the button counts down before it may ask again. */
    @Override
    public void showLoading() {
        countDownTimer.start();
    }

    /** The presenter has stored the user; a digest of the password is kept for the change-password screen. */
    @Override
    public void onLoginSuccess(LoginResult result) {
        // Same storage as on the login screen: a new salt on each call, and the field trimmed as
        // it was when sent to register.
        SpUtils.putString(this, "password", PasswordDigest.digest(mPwdEt.getText().toString().trim()));
        showMessage("注册成功");
        finish();
    }

    @Override
    public void showError(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Throws on null before building the success toast, which onLoginSuccess shows just before
        // finish.
        Toasty.success(getApplicationContext(), message).show();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled and released after super.onDestroy, so the countdown stops with the screen
        // that owns its view.
        countDownTimer.cancel();
        countDownTimer.release();
    }
}
