/*
 * Starts the customer-service load and a fixed timer at the same moment; the timer does not wait
 * for the result, which is only stored in mUserServiceInfo. When the timer fires, the FIRST_OPEN
 * flag picks WelcomeActivity or MainActivity, and the splash then finishes. onDestroy cancels a
 * pending timer.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerSplashComponent;
import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 启动页: loads the customer-service info, then after a short delay opens the guide on the first
 * open of the app and the main screen otherwise.
 */
public class SplashActivity extends com.jess.arms.base.BaseActivity<SplashPresenter> implements UserServiceContract2.UserServiceView {
    /**
     * The delay is in milliseconds and counts from initData.
     */
    private static final long SPLASH_DELAY = 1500L;

    /**
     * Bound to the main looper so that mGoNext runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Customer-service contacts as JSON; null until they arrive.
     */
    private String mUserServiceInfo;

    private final Runnable mGoNext = new Runnable() {
        @Override
        public void run() {
            // The default true sends a fresh install, with nothing stored, to the guide;
            // WelcomeActivity writes false when its button is tapped.
            boolean firstOpen = SpUtils.getBoolean(getApplicationContext(), Constant.FIRST_OPEN, true);
            launchActivity(new Intent(SplashActivity.this, firstOpen ? WelcomeActivity.class : MainActivity.class));
            // Finishing drops the splash from the back stack, so back from the next screen does
            // not return here.
            killMyself();
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .setModule(new SplashModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadUserServiceInfo();
        // A slow or failed service-info load does not keep the splash open longer than this delay.
        mHandler.postDelayed(mGoNext, SPLASH_DELAY);
    }

    @Override
    public void showUserServiceInfo(String result) {
        // The value is only stored; nothing in this class reads it.
        mUserServiceInfo = result;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is built.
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
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (back key) must not open the next screen.
        mHandler.removeCallbacks(mGoNext);
        super.onDestroy();
    }
}
