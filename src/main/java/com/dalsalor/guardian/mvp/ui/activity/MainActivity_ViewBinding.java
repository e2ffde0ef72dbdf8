/*
 * Binds MainActivity's bottom tab bar and related views by resource id: each of six tabs (home,
 * game, comments, charge, category, user) has an icon, a label and a clickable container, and all
 * clickable views forward to the activity's single onViewClicked. The constructor runs on the UI
 * thread after the layout is inflated into source; any missing id or wrong view class throws
 * IllegalStateException naming the field. The seven clickable containers are kept in this object's
 * fields so unbind can detach their listeners, and unbind clears every activity field it set. A
 * second unbind throws because target is already null.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private MainActivity target;

  /**
   * One field per clickable view; these are the only views whose listeners unbind must remove.
   */
  private View viewHome;

  private View viewGame;

  private View viewComments;

  private View viewCharge;

  private View viewCategory;

  private View viewUser;

  private View viewServiceImg;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The fragment or content container is bound as a plain FrameLayout with no click handling.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // A tab's container is the click target; its icon and label above are bound only so the
    // activity can restyle them.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", RelativeLayout.class);
    viewHome = view;
    // Debounced, so rapid taps on a tab produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity decides which tab was chosen from v.getId().
        target.onViewClicked(v);
      }
    });
    target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", RelativeLayout.class);
    viewGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvComments = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'mIvComments'", ImageView.class);
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'mLlComments' and method 'onViewClicked'");
    target.mLlComments = Utils.castView(view, R.id.ll_comments, "field 'mLlComments'", RelativeLayout.class);
    viewComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge, "field 'mLlCharge' and method 'onViewClicked'");
    target.mLlCharge = Utils.castView(view, R.id.ll_charge, "field 'mLlCharge'", RelativeLayout.class);
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
    target.mLlCategory = Utils.castView(view, R.id.ll_category, "field 'mLlCategory'", RelativeLayout.class);
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", RelativeLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout of the screen, bound by type only.
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
    // The service image is the only clickable view outside the tab bar.
    view = Utils.findRequiredView(source, R.id.main_service_img, "field 'mServiceImg' and method 'onViewClicked'");
    target.mServiceImg = Utils.castView(view, R.id.main_service_img, "field 'mServiceImg'", ImageView.class);
    viewServiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Without a type argument findRequiredView returns a plain View, so these two indicators may
    // be any view class as long as the id exists.
    target.mMessagePoint = Utils.findRequiredView(source, R.id.message_point, "field 'mMessagePoint'");
    target.mForumPoint = Utils.findRequiredView(source, R.id.message_forum_point, "field 'mForumPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views after it unbinds; the activity must
    // not use them afterwards.
    target.mContainer = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvGame = null;
    target.mTvGame = null;
    target.mLlGame = null;
    target.mIvComments = null;
    target.mTvComments = null;
    target.mLlComments = null;
    target.mIvCharge = null;
    target.mTvCharge = null;
    target.mLlCharge = null;
    target.mIvCategory = null;
    target.mTvCategory = null;
    target.mLlCategory = null;
    target.mIvUser = null;
    target.mTvUser = null;
    target.mLlUser = null;
    target.mActivityMain = null;
    target.mServiceImg = null;
    target.mMessagePoint = null;
    target.mForumPoint = null;

    // Listeners go last, and only on the seven views that received one.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewGame.setOnClickListener(null);
    viewGame = null;
    viewComments.setOnClickListener(null);
    viewComments = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewServiceImg.setOnClickListener(null);
    viewServiceImg = null;
  }
}
