/*
 * Shows the 提问 tab by building its own Dagger component around this fragment and then narrowing
 * the injected presenter to question articles.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.component.DaggerHomeQuestionFragmentComponent;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.di.component.AppComponent;

/**
 * Community feed tab 提问: questions. The same list as the 全部 tab, filtered to one article type.
 */
public class HomeQuetionFragment extends HomeAllFriendsFragment {

    public static HomeQuetionFragment newInstance() {
        return new HomeQuetionFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // A new component is built on every call, with a FriendsModule that wraps this fragment.
        DaggerHomeQuestionFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setHomeQuestionModule(new FriendsModule(this))
                .build()
                .inject(this);
        // Must come after inject, because mPresenter is filled by the injection above; called
        // earlier, it would dereference a null field.
        mPresenter.setArticleType(FriendsPresenter3.TYPE_QUESTION);
    }
}
