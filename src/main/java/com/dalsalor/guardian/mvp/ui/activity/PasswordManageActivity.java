package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * 支付密码管理, opened from the account screen: offers to set the payment password while the
 * signed-in user has none, and to change it (with an SMS code) once it is set.
 */
public class PasswordManageActivity extends BaseActivity<IPresenter> implements View.OnClickListener {

    /**
     * Exactly one of the two rows is visible at a time, picked in onResume from
     * AppParamsUtils.isSetPayPwd().
     */
    private View mSetLayout;
    private View mChangeLayout;

    /**
     * Nothing is injected here, so this screen must not use mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // no presenter: the screen only links to the two password screens
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_password_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("支付密码");
        mSetLayout = findViewById(R.id.pay_pwd_set_layout);
        mChangeLayout = findViewById(R.id.pay_pwd_change_layout);
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        mSetLayout.setOnClickListener(this);
        mChangeLayout.setOnClickListener(this);
    }

    /** Checked again on return, after the payment password may have been set. */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isSet = AppParamsUtils.isSetPayPwd();
        // The two rows are set from the same flag, so set and change are never shown together.
        mSetLayout.setVisibility(isSet ? View.GONE : View.VISIBLE);
        mChangeLayout.setVisibility(isSet ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // There is no default branch: clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.pay_pwd_set_layout:
                launchActivity(new Intent(this, SetPayPwdActivity.class));
                break;
            case R.id.pay_pwd_change_layout:
                launchActivity(new Intent(this, ChangePayPwdActivity.class));
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses the application context rather than the activity for the toast.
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
}
