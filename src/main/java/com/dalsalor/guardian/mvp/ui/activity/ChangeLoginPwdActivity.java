/*
 * Lets a signed-in user change their login password. When the change button is pressed, the screen
 * gathers the user id, the password value saved in preferences and the three trimmed input fields,
 * then hands them to the injected presenter. The presenter reports back through finishAction on
 * success or showActionResult on failure. On success, the saved password is overwritten with the
 * digest of the new password and the screen closes.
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

import com.dalsalor.common.utils.PasswordDigest;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerChangePwdComponent;
import com.dalsalor.guardian.di.module.ChangePwdModule;
import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.presenter.ChangePasswordPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class ChangeLoginPwdActivity extends BaseActivity<ChangePasswordPresenter> implements ActionContract.ActionView {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.change_old_login_pwd_ed)
    EditText mOldPwdEd;
    @BindView(R.id.change_new_login_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_login_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_login_btn)
    Button mChangeLoginBtn;

    /**
     * Builds the Dagger component with a module wrapping this activity as the view and injects
     * mPresenter. Click handling dereferences mPresenter, so this injection must happen first.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);

        mTitle.setText(R.string.charge_pwd);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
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


    @OnClick({R.id.top_back_btn, R.id.change_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.change_login_btn:
                String userid = GuardianApplication.getUserData().getId();
                // The saved value under the "password" key is sent to the presenter as the old
                // password. It is separate from what the user typed in mOldPwdEd.
                String oldPassword = SpUtils.getString(this, "password");
                // If nothing is saved under that key, an error toast is shown and the presenter is
                // never called.
                if (TextUtils.isEmpty(oldPassword)){
                    showActionResult("获取数据出错");
                }else {
                    // Arguments are user id, saved value, typed old password, new password and
                    // confirmation. Each typed field is trimmed, so leading and trailing spaces
                    // are ignored.
                    mPresenter.changePassword(userid, oldPassword, mOldPwdEd.getText().toString().trim(), mNewPwdEd.getText().toString().trim()
                    , mNewPwd2Ed.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finishAction() {
        showMessage("修改登录密码成功");
        // The new-password field is read again at success time, so its current trimmed text is
        // what gets digested and saved. The next change then sends this digest as the saved value.
        SpUtils.putString(this, "password", PasswordDigest.digest(mNewPwdEd.getText().toString().trim()));
        finish();
    }

    @Override
    public void showActionResult(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }
}
