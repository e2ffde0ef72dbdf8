/*
 * Backs a two-page tab pager with an earnings fragment at position 0 and a user fragment at
 * position 1, taking page titles from the list given at construction. FragmentPagerAdapter calls
 * getItem only when it holds no fragment for a position, so getItem builds a new instance on each
 * call.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人 tab  Adapter
 */
public class MyTabPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments = new ArrayList<>();

    public MyTabPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count is fixed at two whatever titles holds, so titles needs at least two entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = new MyEarningsFragment();
                break;

            case 1:
                fragment = new MyUserFragment();
                break;
        }


        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
