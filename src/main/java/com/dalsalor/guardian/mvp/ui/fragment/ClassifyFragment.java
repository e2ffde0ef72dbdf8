/*
 * Serves as the classify tab's fragment. It builds its Dagger component around a ClassifyPage,
 * which it holds as the presenter's view. The page receives the fragment's root view and presenter
 * in initData, and is released in onDestroyView before the base fragment tears down. Taps are
 * forwarded to the page.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.DaggerClassifyComponent;
import com.dalsalor.guardian.di.module.UpdateModule;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 分类: the classify tab of the main screen (Constant.CLASSIFY_PAGER), all categories and server
 * openings to start with. The page itself is ClassifyPage.
 */
public class ClassifyFragment extends BaseFragment<ClassifyPresenter> {

    // bound by ClassifyFragment_ViewBinding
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
     * Created with the fragment, so it already exists when setupFragmentComponent hands it to the
     * module, before init is called.
     */
    private final ClassifyPage page = new ClassifyPage();

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The page, not the fragment, goes into the module, so the presenter talks to
        // ClassifyPage.
        DaggerClassifyComponent.builder()
                .setClassifyModule(new UpdateModule(page))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // No activity or layout ids are needed; both filters start empty (all categories, any
        // opening), because null becomes "" inside init.
        page.init(getActivity(), getView(), mPresenter, null, null);
    }

    public void onClick(View view) {
        // Every click is passed on, and the page decides by view id what to do.
        page.onClick(view);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so popups are closed while the page's views still exist.
        page.release();
        super.onDestroyView();
    }
}
