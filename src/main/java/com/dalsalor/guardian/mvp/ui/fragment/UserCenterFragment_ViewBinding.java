/*
 * Connects a UserCenterFragment to its layout. The constructor looks up each required view by id
 * and stores most of them on the fragment's fields. Each clickable view gets a debouncing listener
 * that forwards the click to the fragment's onViewClicked. Clickable views are also kept in this
 * binder's own fields, so unbind can null the fragment's view fields and then detach every
 * listener. Six views are only read for display and get no listener, and five clickable ones have
 * no fragment field and are held only here.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which treats null as already cleared.
   */
  private UserCenterFragment target;

  /**
   * Each View field below holds a view that received a click listener and is kept only so unbind
   * can detach it. The constructor sets all of them.
   */
  private View viewUserUsernameTv;

  private View viewUserIconImg;

  private View viewUserMessageLay;

  private View viewUserRechargeLay;

  private View viewUserDownloadLay;

  private View viewUserServiceLay;

  private View viewUserCommentLay;

  private View viewUserQuestionLay;

  private View viewUserAccountLay;

  private View viewUserGiftLay;

  private View viewUserShareLay;

  private View viewUserGradeTv;

  private View viewUserRecordLay;

  private View viewUserFriendsLay;

  private View viewUserExchangeLay;

  /**
   * This field and the four after it are the only references to their views, because the fragment
   * has no field for them.
   */
  private View viewWithdrawalsBtn;

  private View viewUserWithdrawalsTv;

  private View viewUserGradeLay;

  private View viewDesc;

  private View viewGoIntegral;

  /**
   * source is the root view to search. Every lookup is required, so a missing id stops binding
   * with the quoted description in the error.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast onto the fragment field when
    // there is one, saved here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.user_username_tv, "field 'mUserTvLoginTitle' and method 'onViewClicked'");
    // castView checks the found view against the declared class, so changing the widget type in
    // the layout fails here rather than at first use.
    target.mUserTvLoginTitle = Utils.castView(view, R.id.user_username_tv, "field 'mUserTvLoginTitle'", TextView.class);
    viewUserUsernameTv = view;
    // The debouncing listener ignores a click that arrives while an earlier one from any bound
    // view is still being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so only the view argument tells the fragment which
        // view was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'mUserIconImg' and method 'onViewClicked'");
    target.mUserIconImg = Utils.castView(view, R.id.user_icon_img, "field 'mUserIconImg'", IdentityImageView.class);
    viewUserIconImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message_lay, "field 'mMessagelayout' and method 'onViewClicked'");
    target.mMessagelayout = Utils.castView(view, R.id.user_message_lay, "field 'mMessagelayout'", RelativeLayout.class);
    viewUserMessageLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recharge_lay, "field 'mRechargelayout' and method 'onViewClicked'");
    // Several click targets are AutoLinearLayout or RelativeLayout containers, so a whole row
    // takes the tap rather than a single widget inside it.
    target.mRechargelayout = Utils.castView(view, R.id.user_recharge_lay, "field 'mRechargelayout'", AutoLinearLayout.class);
    viewUserRechargeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_download_lay, "field 'mDownloadlay' and method 'onViewClicked'");
    target.mDownloadlay = Utils.castView(view, R.id.user_download_lay, "field 'mDownloadlay'", RelativeLayout.class);
    viewUserDownloadLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service_lay, "field 'mServicelayout' and method 'onViewClicked'");
    target.mServicelayout = Utils.castView(view, R.id.user_service_lay, "field 'mServicelayout'", AutoLinearLayout.class);
    viewUserServiceLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call with no listener, so unbind only has
    // to null their fragment field.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_balance_tv, "field 'mBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_comment_lay, "field 'mCommentLayout' and method 'onViewClicked'");
    target.mCommentLayout = Utils.castView(view, R.id.user_comment_lay, "field 'mCommentLayout'", LinearLayout.class);
    viewUserCommentLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_question_lay, "field 'mQuestionLayout' and method 'onViewClicked'");
    target.mQuestionLayout = Utils.castView(view, R.id.user_question_lay, "field 'mQuestionLayout'", AutoLinearLayout.class);
    viewUserQuestionLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_lay, "field 'mUserAccountLay' and method 'onViewClicked'");
    target.mUserAccountLay = Utils.castView(view, R.id.user_account_lay, "field 'mUserAccountLay'", LinearLayout.class);
    viewUserAccountLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gift_lay, "field 'mGiftLayout' and method 'onViewClicked'");
    target.mGiftLayout = Utils.castView(view, R.id.user_gift_lay, "field 'mGiftLayout'", LinearLayout.class);
    viewUserGiftLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_share_lay, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = Utils.castView(view, R.id.user_share_lay, "field 'mShareLayout'", AutoLinearLayout.class);
    viewUserShareLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mGradeTv is clickable, unlike mUserGradeScroeTv further down, which is bound for display
    // only.
    view = Utils.findRequiredView(source, R.id.user_grade_tv, "field 'mGradeTv' and method 'onViewClicked'");
    target.mGradeTv = Utils.castView(view, R.id.user_grade_tv, "field 'mGradeTv'", TextView.class);
    viewUserGradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoneLayout = Utils.findRequiredViewAsType(source, R.id.user_none_lay, "field 'mNoneLayout'", AutoLinearLayout.class);
    // mMessagePoint is kept as a plain View, so no class is checked for it.
    target.mMessagePoint = Utils.findRequiredView(source, R.id.message_point, "field 'mMessagePoint'");
    view = Utils.findRequiredView(source, R.id.user_record_lay, "field 'mRecordLayout' and method 'onViewClicked'");
    target.mRecordLayout = Utils.castView(view, R.id.user_record_lay, "field 'mRecordLayout'", AutoLinearLayout.class);
    viewUserRecordLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_friends_lay, "field 'mFriendsLayout' and method 'onViewClicked'");
    target.mFriendsLayout = Utils.castView(view, R.id.user_friends_lay, "field 'mFriendsLayout'", AutoLinearLayout.class);
    viewUserFriendsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewYue = Utils.findRequiredViewAsType(source, R.id.tv_app_yue, "field 'mTextViewYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_exchange_lay, "field 'mExchangeLayout' and method 'onViewClicked'");
    target.mExchangeLayout = Utils.castView(view, R.id.user_exchange_lay, "field 'mExchangeLayout'", LinearLayout.class);
    viewUserExchangeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGradeExchange = Utils.findRequiredViewAsType(source, R.id.user_show_grade_lay, "field 'mGradeExchange'", RelativeLayout.class);
    target.mUserGradeScroeTv = Utils.findRequiredViewAsType(source, R.id.tv_grade_total, "field 'mUserGradeScroeTv'", TextView.class);
    // From here on, the description names only the method: these views are bound for their
    // listener alone and are tracked only in this binder.
    view = Utils.findRequiredView(source, R.id.withdrawals_btn, "method 'onViewClicked'");
    viewWithdrawalsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_withdrawals_tv, "method 'onViewClicked'");
    viewUserWithdrawalsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_grade_lay, "method 'onViewClicked'");
    viewUserGradeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onViewClicked'");
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_integral, "method 'onViewClicked'");
    viewGoIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fragment view fields are reset, clickable or not, so the fragment stops referencing
    // the bound views.
    target.mUserTvLoginTitle = null;
    target.mUserIconImg = null;
    target.mMessagelayout = null;
    target.mRechargelayout = null;
    target.mDownloadlay = null;
    target.mServicelayout = null;
    target.mBalanceTv = null;
    target.mCommentLayout = null;
    target.mQuestionLayout = null;
    target.mUserAccountLay = null;
    target.mGiftLayout = null;
    target.mShareLayout = null;
    target.mGradeTv = null;
    target.mNoneLayout = null;
    target.mMessagePoint = null;
    target.mRecordLayout = null;
    target.mFriendsLayout = null;
    target.mTextViewYue = null;
    target.mExchangeLayout = null;
    target.mGradeExchange = null;
    target.mUserGradeScroeTv = null;

    // Each listener captures the fragment. Removing the listener keeps the view from holding the
    // fragment and from calling onViewClicked after unbind; the kept reference is then dropped.
    viewUserUsernameTv.setOnClickListener(null);
    viewUserUsernameTv = null;
    viewUserIconImg.setOnClickListener(null);
    viewUserIconImg = null;
    viewUserMessageLay.setOnClickListener(null);
    viewUserMessageLay = null;
    viewUserRechargeLay.setOnClickListener(null);
    viewUserRechargeLay = null;
    viewUserDownloadLay.setOnClickListener(null);
    viewUserDownloadLay = null;
    viewUserServiceLay.setOnClickListener(null);
    viewUserServiceLay = null;
    viewUserCommentLay.setOnClickListener(null);
    viewUserCommentLay = null;
    viewUserQuestionLay.setOnClickListener(null);
    viewUserQuestionLay = null;
    viewUserAccountLay.setOnClickListener(null);
    viewUserAccountLay = null;
    viewUserGiftLay.setOnClickListener(null);
    viewUserGiftLay = null;
    viewUserShareLay.setOnClickListener(null);
    viewUserShareLay = null;
    viewUserGradeTv.setOnClickListener(null);
    viewUserGradeTv = null;
    viewUserRecordLay.setOnClickListener(null);
    viewUserRecordLay = null;
    viewUserFriendsLay.setOnClickListener(null);
    viewUserFriendsLay = null;
    viewUserExchangeLay.setOnClickListener(null);
    viewUserExchangeLay = null;
    // The five views without a fragment field are released the same way; these calls are the only
    // place their listeners are removed.
    viewWithdrawalsBtn.setOnClickListener(null);
    viewWithdrawalsBtn = null;
    viewUserWithdrawalsTv.setOnClickListener(null);
    viewUserWithdrawalsTv = null;
    viewUserGradeLay.setOnClickListener(null);
    viewUserGradeLay = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewGoIntegral.setOnClickListener(null);
    viewGoIntegral = null;
  }
}
