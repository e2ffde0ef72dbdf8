/*
 * Shows the player's withdrawable balance and sends withdrawal requests through BalancePresenter.
 * initData wires the views and, for a logged-in user, asks the presenter for the balance. The
 * presenter then reports back through the AccountBindView callbacks: showBindResult fills the
 * balance line, hideBindProgress follows an accepted withdrawal, and showBindError reports a
 * failure. The withdraw button first checks that a security password has been set.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.WithdrawalsComponent;
import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.presenter.BalancePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 提现: the share earnings balance and the form to withdraw it to an Alipay account. Withdrawing
 * needs the security password; a player who has none set is sent to set it first.
 */
public class WithdrawalsActivity extends BaseActivity<BalancePresenter> implements AccountBindContract.AccountBindView,
        View.OnClickListener {

    /**
     * Filled in initData; all views are null until then, so presenter callbacks that arrive
     * earlier would fail.
     */
    private TextView mBalanceTv;
    private EditText mMoneyEt;
    private EditText mAccountEt;
    private EditText mNameEt;
    private EditText mPasswordEt;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initData, because mPresenter is only set by the inject call at the end
        // of this chain.
        WithdrawalsComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new WithdrawalsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("提现");
        mBalanceTv = (TextView) findViewById(R.id.tv_withdrawals_balance);
        mMoneyEt = (EditText) findViewById(R.id.et_withdrawals_money);
        mAccountEt = (EditText) findViewById(R.id.et_withdrawals_account);
        mNameEt = (EditText) findViewById(R.id.et_withdrawals_name);
        mPasswordEt = (EditText) findViewById(R.id.et_withdrawals_password);
        // The back arrow, the title-bar text and the withdraw button all route through onClick
        // below.
        findViewById(R.id.top_back_btn).setOnClickListener(this);
        findViewById(R.id.tv_right_title).setOnClickListener(this);
        findViewById(R.id.btn_withdrawals).setOnClickListener(this);
        // loadBalance reads the stored user without checking it
        if (GuardianApplication.isLoggedIn()) {
            mPresenter.loadBalance();
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen, the right title opens the withdrawal records, and the
        // withdraw button submits the form.
        switch (view.getId()) {
            case R.id.top_back_btn:
                killMyself();
                break;
            case R.id.tv_right_title:
                launchActivity(new Intent(this, WithdrawalsRecordActivity.class));
                break;
            case R.id.btn_withdrawals:
                // This check applies only to a logged-in user. A logged-in player without a
                // security password is sent to SetPayPwdActivity with operate=is_setpaypwd, and
                // this screen closes, so the form is not submitted. A logged-out user skips the
                // check and the form goes straight to the presenter.
                if (GuardianApplication.isLoggedIn() && !AppParamsUtils.isSetPayPwd()) {
                    showMessage("请先设置安全密码");
                    Intent intent = new Intent(this, SetPayPwdActivity.class);
                    intent.putExtra("operate", "is_setpaypwd");
                    launchActivity(intent);
                    killMyself();
                    return;
                }
                // Amount, account and name are trimmed before they are sent, but the password is
                // passed exactly as typed, so leading and trailing spaces stay part of it.
                mPresenter.withdraw(mMoneyEt.getText().toString().trim(), mAccountEt.getText().toString().trim(),
                        mNameEt.getText().toString().trim(), mPasswordEt.getText().toString());
                break;
        }
    }

    @Override
    public void showBindResult(String balance) {
        // The balance string is shown as received, between a fixed prefix and a unit; for example
        // "12.50" becomes 可提现余额：12.50元.
        mBalanceTv.setText("可提现余额：" + balance + "元");
    }

    /** The withdrawal was accepted: the balance is read again. */
    @Override
    public void hideBindProgress() {
        Toasty.success(getApplicationContext(), "提现申请已提交").show();
        // Only the amount and password fields are cleared; the account and name stay filled for
        // the next request.
        mMoneyEt.setText("");
        mPasswordEt.setText("");
        mPresenter.loadBalance();
    }

    @Override
    public void showBindError(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message instead of passing it to the toast.
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishing is the only cleanup done here.
        finish();
    }
}
