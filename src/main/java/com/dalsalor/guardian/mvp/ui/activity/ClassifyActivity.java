/*
 * Hosts a ClassifyPage inside an activity of its own. The page object exists from construction, is
 * given to the Dagger module so the presenter is built against it, and is then initialised in
 * initData with the injected presenter, the window's views and the two filter extras from the
 * intent. Clicks routed to onClick are forwarded to the page, and the page is released when the
 * activity is destroyed. page.init relies on mPresenter having been injected before initData runs.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerClassifyActivityComponent;
import com.dalsalor.guardian.di.module.UpdateModule;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyPage;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

/**
 * The classify page as a screen of its own, opened by adverts (ClassifyAction, ClassifyChoiceAction)
 * with the filters "categoryId" and "mServiceIDs" (the advert's opentime).
 */
public class ClassifyActivity extends BaseActivity<ClassifyPresenter> {

    // bound by ClassifyActivity_ViewBinding
    RelativeLayout searchLayout;
    RecyclerView recyclerView;
    ImageView mSearchImg;
    SwipeRefreshLayout refreshLayout;
    TextView mSearchTv;
    AutoLinearLayout mTopLayout;
    AutoLinearLayout mCategoryLayout;
    AutoLinearLayout mServiceLayout;
    TextView mCategoryTv;
    TextView mServiceTv;
    ImageView mImageView;

    /**
     * Created with the activity so it already exists when setupActivityComponent hands it to the
     * module; final so the module and initData see the same page.
     */
    private final ClassifyPage page = new ClassifyPage();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The page, not this activity, is given to the module, so the presenter built by this
        // component is tied to the page.
        DaggerClassifyActivityComponent.builder()
                .setClassifyModule(new UpdateModule(page))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // A fragment layout is used here because ClassifyPage looks up its views in it.
        return R.layout.fragment_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The decor view is the root, so the page finds its views anywhere in the window; either
        // extra is null when the intent does not carry it.
        page.init(this, getWindow().getDecorView(), mPresenter,
                getIntent().getStringExtra("categoryId"), getIntent().getStringExtra("mServiceIDs"));
    }

    /**
     * Every click routed here is forwarded to the page, which decides by the view what to do.
     */
    public void onClick(View view) {
        page.onClick(view);
    }

    @Override
    protected void onDestroy() {
        // The page lets go of its resources before the base class tears the activity down.
        page.release();
        super.onDestroy();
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
