package com.dalsalor.guardian.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The 详情 page among the game sub-pages of DaggerGameSubFragmentComponent. GameInfoActivity
 * shows the details in its own 详情 section, so no screen hosts this fragment; it holds only what
 * the component refers to.
 */
public class GameDetailFragment extends BaseFragment<VipPresenter> {

    /**
     * Builds no component, so nothing here injects the presenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view: the fragment has no layout of its own.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
