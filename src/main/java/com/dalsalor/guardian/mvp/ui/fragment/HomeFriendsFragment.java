package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.component.DaggerHomeFriendsComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.di.component.AppComponent;

/**
 * Community feed tab 圈子: plain posts. The same list as the 全部 tab, filtered to one article type.
 */
public class HomeFriendsFragment extends HomeAllFriendsFragment {

    public static HomeFriendsFragment newInstance() {
        return new HomeFriendsFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Each feed tab has its own component but the same FriendsModule and presenter class.
        DaggerHomeFriendsComponent
                .builder()
                .appComponent(appComponent)
                .friendsModule(new FriendsModule(this))
                .build()
                .inject(this);
        // Set right after injection, the first point where mPresenter exists; this tab's type is
        // what sets it apart from 全部.
        mPresenter.setArticleType(FriendsPresenter3.TYPE_POST);
    }
}
