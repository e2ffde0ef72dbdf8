/*
 * Supplies the pages of a tabbed screen: the page count and titles come from the list passed to
 * the constructor, while getItem creates the fragment for each fixed position. The
 * FragmentPagerAdapter base calls getItem only when a page's fragment is not already held by the
 * FragmentManager, and setPrimaryItem records which fragment is currently shown.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendsPagerFragment;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private Fragment currentFragment;

    private List<String> titles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<String> subTitles) {
        super(fm);
        // The titles are copied into the adapter's own list, so later changes to the caller's list
        // do not change the page count.
        titles.addAll(subTitles);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        // Positions 0 to 3 map to fixed fragments; any other position returns null, so the title
        // list should hold at most four entries.
        switch (position) {
            case 0: {//我的好友
                fragment = MyFriendsPagerFragment.newInstance();
            }
            break;
            case 1: {//我的粉丝
                fragment = MyFansFragment.newInstance();
            }
            break;
            case 2: {//我的关注
                fragment = MyFollowFragment.newInstance();
            }
            break;
            case 3: {//我的关注游戏
                fragment = MyFollowGameFragment.newInstance();
            }
            break;
            default: {
                fragment = null;
            }
            break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position outside the title list.
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The base adapter passes the fragment it is showing as object, hence the cast.
        currentFragment = (Fragment) object;
    }

}
