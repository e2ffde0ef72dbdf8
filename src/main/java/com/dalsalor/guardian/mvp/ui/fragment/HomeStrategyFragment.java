/*
 * Shows the 攻略 tab by building a dedicated Dagger component around this fragment and then
 * restricting the injected presenter to strategy articles.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.component.DaggerHomeStrategyFragmentComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.di.component.AppComponent;

/**
 * Community feed tab 攻略: strategies. The same list as the 全部 tab, filtered to one article type.
 */
public class HomeStrategyFragment extends HomeAllFriendsFragment {

    public static HomeStrategyFragment newInstance() {
        return new HomeStrategyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Each call builds a fresh component, with a FriendsModule that wraps this fragment.
        DaggerHomeStrategyFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setHomeStrategyModule(new FriendsModule(this))
                .build()
                .inject(this);
        // Has to follow inject, since mPresenter is filled by the injection above; if moved
        // earlier, this line would dereference null.
        mPresenter.setArticleType(FriendsPresenter3.TYPE_STRATEGY);
    }
}
