/*
 * Shows the promotion screen. initData sets a ViewPager of two tabs through MyTabPagerAdapter and
 * calls ReportPresenter's submitReport. The result arrives in onSubmitSuccess, and its data string
 * is shown as the invite link. The other methods only toast, start an activity or finish.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerMyShareComponent;
import com.dalsalor.guardian.di.module.MyShareModule;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.presenter.ReportPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MyTabPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的推广: the player's invite link above two tabs, the commissions earned (with the way to
 * withdraw them) and the users who registered through the link.
 */
public class MyShareActivity extends BaseActivity<ReportPresenter> implements SubmitContract.View2 {

    private TextView mLinkTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for MyShareModule and injects
        // the ReportPresenter.
        DaggerMyShareComponent.builder()
                .appComponent(appComponent)
                .module(new MyShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的推广");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mLinkTv = (TextView) findViewById(R.id.tv_my_share_link);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_my_share);
        // The two titles set the tab order: earnings first, users second.
        pager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), Arrays.asList("我的收益", "我的用户")));
        ((TabLayout) findViewById(R.id.tab_my_share)).setupWithViewPager(pager);
        // The link request starts once the views exist, because its answer writes into mLinkTv.
        mPresenter.submitReport();
    }

    /** data is the invite link. */
    @Override
    public void onSubmitSuccess(BaseResult result) {
        // Shown as is; with no earlier answer, the link text keeps what the layout gave it.
        mLinkTv.setText(result.getData());
    }

    @Override
    public void showMessage(@NonNull String message) {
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
}
