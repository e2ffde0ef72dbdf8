/*
 * Tops up the platform balance. The user enters an amount and picks a pay type, and the presenter
 * prepares the order, which is then paid through Alipay's SDK or WeChat. initData sends a
 * signed-out user to sign-in and closes this screen, and onResume refreshes the balance each time
 * a signed-in user returns. pay checks the amount and makes one of three presenter calls. Results
 * come back through onBindSuccess for Alipay and showWechatParams for the WeChat app; balance and
 * messages come through showBalance, showCode and showError.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.component.PtbPayComponentImpl;
import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.Callable;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 充值平台币: tops up the app balance with Alipay, the WeChat app, or WeChat's H5 cashier when the
 * app is not installed. The balance is read again whenever the screen shows.
 */
public class PtbPayActivity extends BaseActivity<AccountPresenter2> implements WechatPayContract.View2 {

    private TextView mBalanceTv;
    private EditText mAmountEd;
    private RadioGroup mPayTypeGroup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter from a component built over the app component and this screen's
        // module; initData and onResume use it.
        PtbPayComponentImpl.builder()
                .setModule(new PtbPayModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ptb_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("平台币充值");
        mBalanceTv = (TextView) findViewById(R.id.tv_ptb_balance);
        mAmountEd = (EditText) findViewById(R.id.et_ptb_amount);
        mPayTypeGroup = (RadioGroup) findViewById(R.id.rg_ptb_pay_type);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // every request of the presenter is made for the signed-in user
        if (!GuardianApplication.isLoggedIn()) {
            // Finishing closes this screen behind the sign-in screen. onResume checks sign-in
            // again before asking for the balance.
            launchActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GuardianApplication.isLoggedIn()) {
            // Runs on every return, for example when a payment app hands control back, so the
            // balance shown matches the latest reading.
            mPresenter.refreshBalance();
        }
    }

    private void pay() {
        String amount = mAmountEd.getText().toString().trim();
        try {
            // BigDecimal throws NumberFormatException on empty or non-numeric text, and zero or
            // negative amounts are sent to the same branch. So "", "abc", "0" and "-5" all show
            // the message, while "0.01" passes.
            if (new BigDecimal(amount).signum() <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            showMessage("请输入正确的充值金额");
            return;
        }
        if (mPayTypeGroup.getCheckedRadioButtonId() == R.id.rb_ptb_alipay) {
            // The trimmed text is sent, not the parsed number, so "10.50" reaches the presenter
            // exactly as typed.
            mPresenter.verifyCode(amount);
        } else if (WXAPIFactory.createWXAPI(this, null).isWXAppInstalled()) {
            mPresenter.requestWechatParams(amount);
        } else {
            mPresenter.bindWechat(amount);
        }
    }

    /** Alipay order string: handed to the SDK off the main thread; the result comes back here. */
    @Override
    public void onBindSuccess(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on an io thread. The result map is
        // then handled on the main thread, where the toast and the presenter call happen.
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(PtbPayActivity.this).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        // Only resultStatus "9000" counts as paid and triggers a balance refresh.
                        // Any other or missing status shows 支付未完成.
                        if ("9000".equals(result.get("resultStatus"))) {
                            showMessage("支付成功");
                            mPresenter.refreshBalance();
                        } else {
                            showMessage("支付未完成");
                        }
                    }
                });
    }

    @Override
    public void showWechatParams(WechatResult.Params params) {
        // The API is created and registered with the app id from the server response, and every
        // PayReq field is copied from the same params.
        IWXAPI api = WXAPIFactory.createWXAPI(this, params.getAppid());
        api.registerApp(params.getAppid());
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.packageValue = params.getPackageValue();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getTimestamp();
        req.sign = params.getSign();
        // False means the request did not reach WeChat. A true return says nothing about the
        // payment's outcome, which does not come back to this method.
        if (!api.sendReq(req)) {
            showMessage("微信支付启动失败");
        }
    }

    @Override
    public void showBalance(String balance) {
        // The balance is shown exactly as received, between 余额： and 元.
        mBalanceTv.setText("余额：" + balance + "元");
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void showCode(String msg) {
        // Code messages use the same info toast as every other message.
        showMessage(msg);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.info(this, message).show();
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
