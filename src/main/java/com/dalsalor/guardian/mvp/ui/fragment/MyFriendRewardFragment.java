package com.dalsalor.guardian.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;

/**
 * My-posts tab 回复: the user's replies; the 全部 tab's list with list type "3".
 */
public class MyFriendRewardFragment extends MyFriendAllContentFragment {

    public static MyFriendRewardFragment newInstance() {
        return new MyFriendRewardFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // It must follow super, which injects mPresenter; "3" selects the replies list.
        mPresenter.setListType("3");
    }
}
