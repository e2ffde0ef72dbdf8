/*
 * Supplies the four pages of a friend-content pager, one fragment type per position, and records
 * which fragment is currently shown. FragmentPagerAdapter calls getItem only when a page's
 * fragment is not already held by the FragmentManager. Each of those calls returns a new instance.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendQuestionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;
import com.jess.arms.base.BaseFragment;

public class MyFriendPagerAdapter extends FragmentPagerAdapter {

    private Fragment currentFragment;

    public MyFriendPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {

        // Positions outside 0 to 3 would return null; getCount keeps the pager within that range.
        BaseFragment fragment = null;
        switch (i){
            case 0:
                fragment= MyFriendAllContentFragment.newInstance();
                break;
            case 1:
                fragment= MyFriendContentFragment.newInstance();
                break;
            case 2:
                fragment= MyFriendQuestionFragment.newInstance();
                break;
            case 3:
                fragment= MyFriendRewardFragment.newInstance();
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // This is updated each time the pager changes its primary page, so it holds the fragment
        // of the page now in front.
        this.currentFragment=(Fragment)object;
    }


}
