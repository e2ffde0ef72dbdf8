/*
 * Screen for changing the pay password, which the success toast calls the security password. The
 * user enters the new password twice, a phone number prefilled from the logged-in user, and a
 * verification code. onViewClicked then does one of three things: it finishes, it hands the
 * trimmed inputs plus the user id to the presenter's changePayPwd, or it asks the presenter to
 * send a code to the entered phone. The presenter answers through the ForumPostView callbacks:
 * success toasts and closes, an error shows its message, and hideForumPostProgress starts the
 * send-code countdown. initData must run before that callback, because it is what creates the
 * timer.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.CodeCountdownTimer;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.DaggerPresenterComponent;
import com.dalsalor.guardian.di.module.InstallModule;
import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.dalsalor.guardian.mvp.presenter.BindPhonePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class ChangePayPwdActivity extends BaseActivity<BindPhonePresenter> implements ForumPostContract.ForumPostView {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.change_pay_btn)
    Button mChangePayBtn;
    @BindView(R.id.change_new_pay_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_pay_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_tel_et)
    EditText mPhoneEd;
    @BindView(R.id.change_code_et)
    EditText mCodeEd;
    @BindView(R.id.change_input_tv)
    TextView mInpuTv;
    /**
     * Null until initData creates it, so hideForumPostProgress depends on initData having run
     * first.
     */
    private CodeCountdownTimer countDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the presenter graph with this activity supplied through InstallModule and
        // injects mPresenter, which onViewClicked calls.
        DaggerPresenterComponent
                .builder()
                .appComponent(appComponent)
                .installModule(new InstallModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource id for this screen; every @BindView id above must exist in
        // that layout.
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.charge_pay_pwd);
        // Only prefills the phone; the field stays editable, so the number sent later comes from
        // the input rather than from the user record.
        String phone = GuardianApplication.getUserData().getPhone();
        mPhoneEd.setText(phone);
        // The countdown is tied to the send-code text with a 120000 ms span and a 1000 ms
        // interval, which gives 120 one-second ticks.
        countDownTimer = new CodeCountdownTimer(mInpuTv, 120000, 1000);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the toast.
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

    @OnClick({R.id.top_back_btn, R.id.change_pay_btn, R.id.change_input_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.change_pay_btn:
                // The user id comes from the application's cached user data, not from the form.
                // Each input is trimmed, so " abc " is sent as "abc". The two new passwords are
                // passed on without being compared here.
                String id = GuardianApplication.getUserData().getId();
                String new_pwd = mNewPwdEd.getText().toString().trim();
                String new_pwd2 = mNewPwd2Ed.getText().toString().trim();
                String phone = mPhoneEd.getText().toString().trim();
                String code = mCodeEd.getText().toString().trim();
                mPresenter.changePayPwd(id, new_pwd, new_pwd2, phone, code);
                break;
            case R.id.change_input_tv:
                // The phone is read at click time, so an edited number is the one the code request
                // uses.
                String phone1 = mPhoneEd.getText().toString().trim();
                mPresenter.sendVerificationCode(phone1);
                break;
        }
    }

    @Override
    public void finishForumPost() {
        // The toast text says the security password was changed successfully.
        ToastUtils.show(getApplicationContext(), "修改安全密码成功");
        finish();
    }

    @Override
    public void showForumPostError(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void hideForumPostProgress() {
        // The countdown starts on the presenter's callback rather than at the moment the code
        // request is made.
        countDownTimer.start();
    }
}
