package com.dalsalor.guardian.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;

/**
 * My-posts tab 悬赏: the user's questions; the 全部 tab's list with list type "2".
 */
public class MyFriendQuestionFragment extends MyFriendAllContentFragment {

    public static MyFriendQuestionFragment newInstance() {
        return new MyFriendQuestionFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // This runs after super injects mPresenter; "2" selects the questions list.
        mPresenter.setListType("2");
    }
}
