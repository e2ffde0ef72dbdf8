/*
 * Binds seven views of FriendsFragment by id from the inflated layout into its package-visible
 * fields, failing at bind time if any is missing or has another type. The overlay's grid and
 * buttons are not bound here; showLikeView looks them up after the stub inflates. unbind drops the
 * target first and then sets each field to null, so any later use in the fragment sees null, and
 * calling unbind twice throws an IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_view, "field 'mViewStub'", ViewStub.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_contain, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_friend, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_friends, "field 'mTabLayout'", TabLayout.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'btn_upload'", TextView.class);
    target.mMyFriendsTv = Utils.findRequiredViewAsType(source, R.id.tv_my_friends, "field 'mMyFriendsTv'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.iv_search_title, "field 'mSearchView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    // The target reference serves as the bound flag, so a second unbind is rejected before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStub = null;
    target.mRelativeLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.btn_upload = null;
    target.mMyFriendsTv = null;
    target.mSearchView = null;
  }
}
