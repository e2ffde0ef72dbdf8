/*
 * Supplies the four home tabs to a ViewPager through FragmentPagerAdapter. getItem creates a fresh
 * fragment for positions 0 to 3, titles come from a copy of the list passed in, and setPrimaryItem
 * records the page currently shown. The page count equals the title count, so with more than four
 * titles getItem logs the position and returns null for the extras.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeStrategyFragment;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private Fragment currentFragment;

    public HomeTabPagerAdapter(FragmentManager fm, List<String> titles){
        super(fm);
        // Copied, so later changes to the caller's list do not alter the page count.
        this.titles.addAll(titles);
    }

    /**
     * FragmentPagerAdapter calls this when the FragmentManager has no fragment tagged for the
     * position yet, so a new instance is created only then.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment baseFragment = null;
        switch (position){
            case 0://全部
                baseFragment = HomeAllFriendsFragment.newInstance();
                break;
            case 1://朋友
                baseFragment = HomeFriendsFragment.newInstance();
                break;
            case 2://攻略
                baseFragment = HomeStrategyFragment.newInstance();
                break;
            case 3://问答
                baseFragment = HomeQuetionFragment.newInstance();
                break;
            default:
                Log.e("pos",""+position);
                break;
        }

        return baseFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the fragment the pager last made primary.
        currentFragment = (Fragment) object;
    }

}
