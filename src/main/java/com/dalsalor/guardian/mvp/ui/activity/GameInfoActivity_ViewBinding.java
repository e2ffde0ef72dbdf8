/*
 * Connects GameInfoActivity's view fields to views found under a root view and wires six clickable
 * views to one method. The six are the back button, the right title, the concern image, the
 * charge-test text, the service image and the activity text, and all of them forward to the single
 * onViewClicked. That method can tell them apart only through the clicked view it receives. Every
 * other field is looked up and cast without a listener. unbind nulls every field, detaches the six
 * listeners and may run only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GameInfoActivity_ViewBinding implements Unbinder {
  private GameInfoActivity target;

  /**
   * Each of these six fields holds a clickable view only so that unbind can detach its listener.
   * The views bound without a listener need no such field.
   */
  private View viewTopBackBtn;

  private View viewRightTitle;

  private View viewConcern;

  private View viewChargeTest;

  private View viewService;

  private View viewGameActivity;

  /**
   * Any id listed here that is missing from the layout, or present with another view class, makes
   * the constructor throw with the description string in the message. The layout therefore has to
   * contain all of them.
   */
  @UiThread
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    // A reused scratch variable: for each clickable view, the same instance is stored in the
    // activity field and in the matching holder field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // The debouncing listener drops repeat clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Found as a plain View first and cast afterwards, so the uncast reference can be kept for
    // detaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitleTv' and method 'onViewClicked'");
    target.mRightTitleTv = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitleTv'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and is used for the views
    // that get no click handling.
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", DownloadProgressButton.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvGameSize'", TextView.class);
    // The cast checks against the custom widget class, so the layout must declare RoundImageView
    // at this id, not a plain ImageView.
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", RoundImageView.class);
    target.mImgGameBlur = Utils.findRequiredViewAsType(source, R.id.img_game_blur, "field 'mImgGameBlur'", ImageView.class);
    target.mTvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_material, "field 'mTvGameVersion'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mProfit'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mDiscountLayout'", RelativeLayout.class);
    target.mDiscountTv2 = Utils.findRequiredViewAsType(source, R.id.tv_gameinfo_discount2, "field 'mDiscountTv2'", TextView.class);
    // The cast requires the custom ObservableScrollView class at this id.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableScrollView.class);
    // The view at top_title is cast to Toolbar.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopLayout'", Toolbar.class);
    // The concern image is clickable and gets the same listener pattern as the back button.
    view = Utils.findRequiredView(source, R.id.img_concern, "field 'mConcernImg' and method 'onViewClicked'");
    target.mConcernImg = Utils.castView(view, R.id.img_concern, "field 'mConcernImg'", ImageView.class);
    viewConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The charge-test text and the service image below are wired the same way and also route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_game_charge_test, "field 'mTvCharge' and method 'onViewClicked'");
    target.mTvCharge = Utils.castView(view, R.id.tv_game_charge_test, "field 'mTvCharge'", TextView.class);
    viewChargeTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gameinfo_service, "field 'mServiceImg' and method 'onViewClicked'");
    target.mServiceImg = Utils.castView(view, R.id.img_gameinfo_service, "field 'mServiceImg'", ImageView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The reward container is cast to the autolayout library's AutoRelativeLayout, so a plain
    // RelativeLayout at this id would fail the cast.
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_game_reward, "field 'mRewardLayout'", AutoRelativeLayout.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.tv_game_reward_values, "field 'mRewardTv'", TextView.class);
    // This is the last of the six clickable views, and its listener is detached last in unbind.
    view = Utils.findRequiredView(source, R.id.tv_game_activity, "field 'mActivityTv' and method 'onViewClicked'");
    target.mActivityTv = Utils.castView(view, R.id.tv_game_activity, "field 'mActivityTv'", TextView.class);
    viewGameActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab, app bar and collapsing toolbar classes come from the design support library and
    // must match the layout's declared classes.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment_title, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_gameinfo, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.layout_gameinfo_header, "field 'mHeaderLayout'", AutoRelativeLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mInfoLayout'", AutoRelativeLayout.class);
    target.mModuleLayout = Utils.findRequiredViewAsType(source, R.id.layout_gameinfo_model, "field 'mModuleLayout'", AutoLinearLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_game_info, "field 'mToolBar'", CollapsingToolbarLayout.class);
    // Six separate frame containers, each with its own numbered id, fill frameLayout1 to
    // frameLayout6 in order.
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo1, "field 'frameLayout1'", FrameLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo2, "field 'frameLayout2'", FrameLayout.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo3, "field 'frameLayout3'", FrameLayout.class);
    target.frameLayout4 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo4, "field 'frameLayout4'", FrameLayout.class);
    target.frameLayout5 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo5, "field 'frameLayout5'", FrameLayout.class);
    target.frameLayout6 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo6, "field 'frameLayout6'", FrameLayout.class);
    target.mDecInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_gameinfo_dec, "field 'mDecInfoTv'", TextView.class);
    target.mGameRemarkLayout = Utils.findRequiredViewAsType(source, R.id.layout_gameinfo_remark, "field 'mGameRemarkLayout'", AutoLinearLayout.class);
    target.mGameReturnScoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_game_returnscore, "field 'mGameReturnScoreLayout'", AutoLinearLayout.class);
    target.mGameIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_game_integral, "field 'mGameIntegralTv'", TextView.class);
    target.mGameRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_gameinfo_remark, "field 'mGameRemarkTv'", TextView.class);
    // The tag list must be the custom TagContainerView class.
    target.mTagGameList = Utils.findRequiredViewAsType(source, R.id.tag_game_list, "field 'mTagGameList'", TagContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoActivity target = this.target;
    // Guards against a repeated unbind: the second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a call that fails partway leaves the
    // binding marked as used.
    this.target = null;

    // Nulling every field releases the activity's references to the views, one for each lookup in
    // the constructor.
    target.mTitle = null;
    target.mBack = null;
    target.mRightTitleTv = null;
    target.mBtnDownload = null;
    target.mTvGameName = null;
    target.mTvGameType = null;
    target.mTvGameSize = null;
    target.mIvGameIcon = null;
    target.mImgGameBlur = null;
    target.mTvGameVersion = null;
    target.mProfit = null;
    target.mDiscountLayout = null;
    target.mDiscountTv2 = null;
    target.mScrollview = null;
    target.mTopLayout = null;
    target.mConcernImg = null;
    target.mTvCharge = null;
    target.mServiceImg = null;
    target.mRewardLayout = null;
    target.mRewardTv = null;
    target.mActivityTv = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mHeaderLayout = null;
    target.mInfoLayout = null;
    target.mModuleLayout = null;
    target.mToolBar = null;
    target.frameLayout1 = null;
    target.frameLayout2 = null;
    target.frameLayout3 = null;
    target.frameLayout4 = null;
    target.frameLayout5 = null;
    target.frameLayout6 = null;
    target.mDecInfoTv = null;
    target.mGameRemarkLayout = null;
    target.mGameReturnScoreLayout = null;
    target.mGameIntegralTv = null;
    target.mGameRemarkTv = null;
    target.mTagGameList = null;

    // The constructor assigns each of the six holders unconditionally, so all six are non-null
    // here on the first unbind. Each listener is removed before its holder is cleared.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewConcern.setOnClickListener(null);
    viewConcern = null;
    viewChargeTest.setOnClickListener(null);
    viewChargeTest = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewGameActivity.setOnClickListener(null);
    viewGameActivity = null;
  }
}
