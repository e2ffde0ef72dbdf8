/*
 * Shows the player's applications as five fragments in a ViewPager linked to a TabLayout. Each
 * fragment is built for the status code in STATUSES at the same index as its title in TITLES. The
 * intent extra only changes which tab is shown first, and no presenter method is called here.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.RebateListComponentImpl2;
import com.dalsalor.guardian.di.module.RebateListNewModule;
import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.presenter.ClearablePresenter2;
import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 申请记录: the player's welfare applications in tabs by handling status. The extra "tabPosition"
 * picks the first tab shown (1 = waiting for a prize choice).
 */
public class RebateListNewActivity extends BaseActivity<ClearablePresenter2> implements StubContract.View2 {

    /**
     * TITLES and STATUSES are parallel arrays: getCount bounds positions by TITLES.length and
     * getItem indexes STATUSES with them, so both must keep the same length and order.
     */
    private static final String[] TITLES = {"全部", "待选奖品", "审核中", "已发放", "未通过"};
    /** The status each tab asks for; 0 is every status. */
    private static final int[] STATUSES = {0, 7, 2, 4, 5};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets RebateListNewModule, built on this activity as its view, together
        // with the app component.
        RebateListComponentImpl2.builder()
                .appComponent(appComponent)
                .module(new RebateListNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rebate_list_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("申请记录");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.vp_rebate);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks getItem only for a position it holds no fragment for
                // yet. For example, position 1 builds one fragment for status 7 and then reuses
                // it.
                return RebateRecordFragment.newInstance(STATUSES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_rebate)).setupWithViewPager(pager);
        // For example, tabPosition 1 opens 待选奖品 straight away. A missing extra, 0, a negative
        // number or anything from 5 up leaves the pager on the first tab.
        int tab = getIntent().getIntExtra("tabPosition", 0);
        if (tab > 0 && tab < TITLES.length) {
            // Passing false jumps to the tab without the scroll animation.
            pager.setCurrentItem(tab, false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A message is only checked for null; it is never shown to the user.
        checkNotNull(message);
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
