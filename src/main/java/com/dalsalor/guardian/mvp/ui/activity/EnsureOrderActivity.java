/*
 * Shows a discounted recharge order read from the intent extras and pays for it in two steps. The
 * pay button sends the extras to the server through RequestCenter.aliPay. A reply with code 0
 * carries an order string, and pay() hands that string to the Alipay SDK on an io thread. The
 * SDK's result map comes back on the main thread and is reduced to a single toast. The intent is
 * the only state, and each step reads its extras again, so the screen shows and sends the same
 * values.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerEnsureOrderComponent;
import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.mvp.contract.NullContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.presenter.AccountDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.Map;
import java.util.concurrent.Callable;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 确认订单 of a discounted game recharge (extras from DiscountChargeFragment): shows the order and
 * pays it with Alipay; the server makes the order (RequestCenter.aliPay) and the SDK pays it.
 */
public class EnsureOrderActivity extends BaseActivity<AccountDetailPresenter> implements NullContract.NullView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view of its module, then injects the
        // presenter field declared by BaseActivity.
        DaggerEnsureOrderComponent.builder()
                .module(new EnsureOrderModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ensure_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("确认订单");
        // Kept final so that the pay listener can read the extras on every tap. A missing extra
        // reads as null, which the concatenation below prints as the text "null".
        final Intent order = getIntent();
        ((TextView) findViewById(R.id.tv_order_info)).setText("游戏：" + order.getStringExtra("gameName")
                + "\n账号：" + order.getStringExtra("account")
                + "\n充值金额：" + order.getStringExtra("amount") + "元"
                + "\n实付金额：" + order.getStringExtra("price") + "元");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new order request, with any missing extras passed as null. The
                // fixed trailing arguments "1", "0", "0" and "" are sent exactly as written.
                RequestCenter.aliPay(order.getStringExtra("platformId"), order.getStringExtra("account"),
                        order.getStringExtra("amount"), order.getStringExtra("gameId"), order.getStringExtra("channel"),
                        order.getStringExtra("channelName"), order.getStringExtra("gameName"), order.getStringExtra("password"),
                        order.getStringExtra("server"), order.getStringExtra("rolename"), order.getStringExtra("remark"),
                        order.getStringExtra("account"), order.getStringExtra("qq"), "1", "0", "0", "",
                        new DisposeDataListener<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                // Only code 0 is treated as success, with the data field taken as
                                // the order string for the SDK. Any other code shows the server's
                                // message instead.
                                if (result.getCode() == 0) {
                                    pay(result.getData());
                                } else {
                                    showMessage(result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Object reason) {
                                // The failure reason is ignored, so every transport or parse
                                // failure gives the same toast.
                                showMessage("网络异常");
                            }
                        }, BaseResult.class);
            }
        });
    }

    /** Hands the Alipay order string to the SDK off the main thread. */
    private void pay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on Schedulers.io(). observeOn then
        // brings the result map back to the main thread, where showMessage can create a toast.
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(EnsureOrderActivity.this).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        // Only resultStatus "9000" counts as paid. Any other status, or a missing
                        // key, shows the not-completed toast.
                        showMessage("9000".equals(result.get("resultStatus")) ? "支付成功" : "支付未完成");
                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here. That includes a server reply whose msg
        // is null, which reaches this method from the non-zero branch above.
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
