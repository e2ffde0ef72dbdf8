/*
 * Assigns MyFriendsPagerFragment's annotated fields from the inflated layout and sends clicks on
 * its four tab views to onViewClicked; unbind undoes both. The constructor fails fast through
 * Utils when any required id is missing from the source view. The four View fields hold the
 * clickable views separately, so unbind can still detach their listeners after it has nulled the
 * fragment's fields.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyFriendsPagerFragment_ViewBinding implements Unbinder {
  private MyFriendsPagerFragment target;

  /**
   * These four fields are kept only so unbind can clear the click listeners. The target's own
   * fields are already null at that point.
   */
  private View allTypeView;
  private View contentTypeView;
  private View rewardTypeView;
  private View replyTypeView;
  @UiThread
  public MyFriendsPagerFragment_ViewBinding(final MyFriendsPagerFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView and then castView, instead of one typed lookup, because the untyped view is
    // still needed for the listener and for allTypeView.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'mTvTypeAll' and method 'onViewClicked'");
    target.mTvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'mTvTypeAll'", TextView.class);
    allTypeView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not switch
    // pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_content, "field 'mTvTypeContent' and method 'onViewClicked'");
    target.mTvTypeContent = Utils.castView(view, R.id.tv_type_content, "field 'mTvTypeContent'", TextView.class);
    contentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_my_reward, "field 'mTvTypeMyReward' and method 'onViewClicked'");
    target.mTvTypeMyReward = Utils.castView(view, R.id.tv_type_my_reward, "field 'mTvTypeMyReward'", TextView.class);
    rewardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_my_reply, "field 'mTvTypeMyReply' and method 'onViewClicked'");
    target.mTvTypeMyReply = Utils.castView(view, R.id.tv_type_my_reply, "field 'mTvTypeMyReply'", TextView.class);
    replyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager has no click handler, so a single typed lookup is enough.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsPagerFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeAll = null;
    target.mTvTypeContent = null;
    target.mTvTypeMyReward = null;
    target.mTvTypeMyReply = null;
    target.mViewpager = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable after unbind.
    allTypeView.setOnClickListener(null);
    allTypeView = null;
    contentTypeView.setOnClickListener(null);
    contentTypeView = null;
    rewardTypeView.setOnClickListener(null);
    rewardTypeView = null;
    replyTypeView.setOnClickListener(null);
    replyTypeView = null;
  }
}
