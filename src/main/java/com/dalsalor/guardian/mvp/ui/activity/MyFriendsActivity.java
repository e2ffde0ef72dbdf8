/*
 * Hosts the 我的圈子 screen. initData sets the window title, fills a ViewPager through MyPagerAdapter
 * with four page titles and ties a TabLayout to it. No presenter is built here; the remaining
 * methods only toast, start an activity or finish.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.adapter.MyPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;

/**
 * 我的圈子: the signed-in user's posts, fans, followed users and followed games, one tab each.
 */
public class MyFriendsActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The hub has no presenter of its own; each tab injects its own.
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("我的圈子");
        ViewPager pager = findViewById(R.id.viewpager_my_friends);
        // The order of these four titles sets the tab order; MyPagerAdapter supplies the page for
        // each.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), Arrays.asList("我的帖子", "粉丝", "关注", "关注的游戏")));
        TabLayout tabs = findViewById(R.id.tab_my_friends);
        // setupWithViewPager takes the tab labels from the adapter's page titles and keeps the
        // selected tab in step with swipes and taps.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
