package com.dalsalor.guardian.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;

/**
 * My-posts tab 内容: the user's plain posts; the 全部 tab's list with list type "1".
 */
public class MyFriendContentFragment extends MyFriendAllContentFragment {

    public static MyFriendContentFragment newInstance() {
        return new MyFriendContentFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // This runs after super so that mPresenter is already injected; "1" selects the plain
        // posts.
        mPresenter.setListType("1");
    }
}
