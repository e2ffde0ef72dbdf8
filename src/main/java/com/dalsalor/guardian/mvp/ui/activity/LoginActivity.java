/*
 * Signs a user in within the app's MVP layout. A Dagger component injects the LoginPresenter, and
 * the login case of onViewClicked hands it the trimmed phone and password. The presenter answers
 * through the LoginContract.View methods. On success the screen keeps a salted digest of the typed
 * password under the "password" preference and closes. A "login_result_data" event posted from
 * another screen closes it too, and errors and notices appear as Toasty toasts.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PasswordDigest;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerLoginComponent;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 登录: phone and password; links to forgotten password and registration. Opened by every
 * action that needs a signed-in user. The views are bound by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    TextView mTitle;
    ImageView mBack;
    EditText mTel;
    EditText mPwd;
    TextView mForgetPwd;
    Button mLogin;
    TextView mRegister;
    AutoLinearLayout ll_bg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before any click reaches mPresenter: inject fills it, and LoginModule is given
        // this activity as the view the presenter reports back to.
        DaggerLoginComponent.builder()
                .setLoginModule(new LoginModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("登录");
    }

    /**
     * Each case matches a clicked view's id. The login case trims both fields, and onLoginSuccess
     * trims the password field the same way, so the digest kept on success is of the same text
     * that was sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.login_forgetpwd_tv:
                launchActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login_register_tv:
                launchActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_btn:
                // the sub-channel goes along as the channel of the sign-in
                mPresenter.login(mTel.getText().toString().trim(), mPwd.getText().toString().trim(),
                        "" + AppParamsUtils.getSubCid());
                break;
            case R.id.ll_bg:
                // a tap beside the fields closes the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * The presenter has stored the user; a digest of the password is kept for the change-password
     * screen, which checks the old password against it.
     */
    @Override
    public void onLoginSuccess(LoginResult result) {
        // The password field is read again at success time and the result argument is not used.
        // digest draws a new random salt on each call, so two sign-ins with one password store
        // different strings that both match it.
        SpUtils.putString(this, "password", PasswordDigest.digest(mPwd.getText().toString().trim()));
        showMessage("登录成功");
        finish();
    }

    /** A sign-in made elsewhere (registration) closes this screen too. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void onSignedIn(JsonObject user) {
        // The posted user object is not read; the event only ends this screen.
        finish();
    }

    @Override
    public void showError(String error) {
        // The toast is built on the application context, so it can still show after finish, as it
        // does in onLoginSuccess.
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is built.
        Preconditions.checkNotNull(message);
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
}
