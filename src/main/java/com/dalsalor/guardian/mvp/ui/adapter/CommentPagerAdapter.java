/*
 * Supplies the comment tabs for one game to a ViewPager. Each page position maps to a fragment
 * built from that position, the game id and the game name, while the tab count and labels come
 * from the titles list.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

import java.util.List;

public class CommentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private String gameId;
    private String gameName;
    public CommentPagerAdapter(FragmentManager fm, List<String> titles, String gameId, String gameName) {
        super(fm);
        this.titles = titles;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map, in order, to the all-comment, comments, GongLue and Flaunt
        // fragments. Only position 0 passes an extra empty string, and any other position returns
        // null.
        if (position == 0) {
            return AllCommentFragment.newInstance(position, gameId,gameName,"");
        } else if (position == 1) {
            return CommentsFragment.newInstance(position, gameId, gameName);
        } else if (position==2){
            return GongLueFragment.newInstance(position, gameId, gameName);
        } else if (position==3){
            return FlauntFragment.newInstance(position, gameId, gameName);
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count is the size of the titles list, and getPageTitle reads labels from the
        // same list by position.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
