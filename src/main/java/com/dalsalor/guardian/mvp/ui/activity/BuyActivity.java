/*
 * Screen for entering a purchase order: the user fills in game, product, server, role, remark,
 * mQQEd and quantity fields and picks one of three payment options. Dagger injection is set up in
 * setupActivityComponent, and initData asks the presenter for the user's info. The activity
 * implements the contract's callbacks showUserInfo and showUserInfoError. onViewClicked, wired by
 * ButterKnife to seven views, handles navigation and switches payType together with the check
 * marks and password field. On btn_pay it throttles taps and checks the inputs in a fixed order,
 * toasting the first one that is missing.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.DaggerBuyComponent;
import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.BuyPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class BuyActivity extends BaseActivity<BuyPresenter> implements UserInfoContract.UserInfoView {
    /**
     * Each of these is assigned during btn_pay handling just before its own emptiness check, so
     * after an early return only the values read so far are updated.
     */
    private String serviceName;
    private String roleName;
    private String gameName;
    private String remark;

    /**
     * 支付方式，1支付宝 2碰头币 3微信
     */
    private int payType = 1;
    /**
     * Holds the data passed to showUserInfo; it stays null until that callback runs.
     */
    private UserServiceResult.DataBean userServiceData;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_game_name)
    EditText mGameNameEd;
    @BindView(R.id.et_game_product_name)
    EditText mProductNameEd;
    @BindView(R.id.et_pay_service)
    EditText mServiceEd;
    @BindView(R.id.et_pay_rolename)
    EditText mRoleNameEd;
    @BindView(R.id.et_td_remark)
    EditText mRemarkEd;
    @BindView(R.id.et_td_qq)
    EditText mQQEd;
    @BindView(R.id.et_td_number)
    EditText mNumberEd;

    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;
    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;

    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;
    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;
    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.btn_ptb_charge)
    TextView mBtnPtbCharge;
    @BindView(R.id.iv_ptb)
    ImageView mIvPtb;
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;

    /**
     * Builds the Dagger component from the app-wide AppComponent plus a BuyModule that holds this
     * activity as the view, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBuyComponent.builder()
                .appComponent(appComponent)
                .buyModule(new BuyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("购买");
        // Concatenating with "" turns whatever getRequestParam returns into a String for the
        // presenter call.
        mPresenter.getUserInfo(AppUtils2.getRequestParam() + "");

    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before Toasty is reached.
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


    /**
     * Time in milliseconds of the last pay tap that got past the throttle. It starts at 0, so the
     * first tap always passes.
     */
    long lastClickTime;

    @OnClick({R.id.top_back_btn, R.id.btn_ptb_charge, R.id.rl_ptb, R.id.rl_wx, R.id.rl_zfb, R.id.btn_pay, R.id.layout_right_title})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each case matches one id in the @OnClick list, and
        // an id without a case does nothing.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.layout_right_title://跳转订单历史
                launchActivity(new Intent(BuyActivity.this, OrderHistoryActivity.class));
                break;
            case R.id.btn_ptb_charge://跳转充碰头币
                launchActivity(new Intent(BuyActivity.this, PtbPayActivity.class));
                break;

            // Each payment case sets payType and makes exactly one check mark VISIBLE. INVISIBLE
            // keeps the other marks' space in the layout, so the rows don't shift. The password
            // field is shown only for payType 2; for 1 and 3 it is GONE and takes no space.
            case R.id.rl_ptb:
                payType = 2;
                mIvPtbCheck.setVisibility(View.VISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mEtSecretPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_wx:
                payType = 3;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);

                break;
            case R.id.rl_zfb:
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.btn_pay:
                //按钮的防暴力点击选择
                if ((System.currentTimeMillis() - lastClickTime) <= 1000) {
                    LogUtils.getInstance().d("", "return==========");
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // Checks run in screen order and stop at the first empty field, so at most one
                // error toast shows per tap. TextUtils.isEmpty is true only for null or zero
                // length, so text made of spaces passes.
                gameName = mGameNameEd.getText().toString();

                if (TextUtils.isEmpty(gameName)) {
                    showUserInfoError("请选择游戏");
                    return;
                }


                String gameProductName = mProductNameEd.getText().toString();
                if (TextUtils.isEmpty(gameProductName)) {
                    showUserInfoError("请输入商品名称");
                    return;
                }

                serviceName = mServiceEd.getText().toString();
                if (TextUtils.isEmpty(serviceName)) {
                    showUserInfoError("请输入区服");
                    return;
                }


                roleName = mRoleNameEd.getText().toString();
                if (TextUtils.isEmpty(roleName)) {
                    showUserInfoError("请输入角色名");
                    return;
                }

                // Remark is the only optional input: an empty value is kept as "" instead of
                // ending the tap.
                remark = mRemarkEd.getText().toString();

                if (TextUtils.isEmpty(remark)) {
                    remark = "";
                }

                String qq = mQQEd.getText().toString();

                if (TextUtils.isEmpty(qq)) {
                    showUserInfoError("请输入QQ号码");
                    return;
                }

                String number = mNumberEd.getText().toString();

                if (TextUtils.isEmpty(number)) {
                    showUserInfoError("请输入购买数量");
                    return;
                }

                break;
        }
    }


    /**
     * Keeps the data delivered for the user info request made in initData.
     */
    @Override
    public void showUserInfo(UserServiceResult.DataBean data) {
        userServiceData = data;
    }

    /**
     * Validation errors from the pay button reuse this callback, so they are toasted the same way
     * as errors reported through the contract.
     */
    @Override
    public void showUserInfoError(String msg) {
        showMessage(msg);
    }

}
