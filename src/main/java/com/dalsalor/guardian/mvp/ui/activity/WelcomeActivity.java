/*
 * Guide screen with one enter button. A tap writes FIRST_OPEN as false, opens MainActivity and
 * finishes, and that stored flag is what makes SplashActivity skip the guide later. The injected
 * presenter is never called in this class.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerWelcomeActivityComponent;
import com.dalsalor.guardian.di.module.WelcomeActivityModule;
import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 引导页, shown on the first open only: tapping "进入" records that the app has been opened and
 * goes to the main screen.
 */
public class WelcomeActivity extends com.jess.arms.base.BaseActivity<WelcomePresenter> implements BlankContract2.BlankView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets WelcomeActivityModule, built on this activity, along with the app
        // component.
        DaggerWelcomeActivityComponent.builder()
                .appModule(new WelcomeActivityModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.btn_welcome_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before leaving, so the guide is skipped on later starts. Leaving by back
                // without tapping keeps the flag unset, and the guide shows again next time.
                SpUtils.putBoolean(getApplicationContext(), Constant.FIRST_OPEN, false);
                launchActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                // Finishing removes the guide, so back from the main screen does not return to it.
                killMyself();
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        // A null message throws before any toast is shown.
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
}
