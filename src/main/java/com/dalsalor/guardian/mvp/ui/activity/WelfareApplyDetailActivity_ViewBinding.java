/*
 * Connects the views of a welfare apply-detail screen to the fields of a
 * WelfareApplyDetailActivity and wires its click handling. The constructor looks up each required
 * view in the source hierarchy by resource id, casts it, and stores it on the target. The back,
 * check and commit views also get a click listener that forwards to target.onViewClicked. unbind
 * reverses all of this once: it clears every field, detaches the three listeners, and refuses to
 * run a second time.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

/**
 * Keeps the target and the three clickable views as fields because unbind needs them to undo
 * exactly what the constructor set up.
 */
public class WelfareApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the bindings as already cleared.
   */
  private WelfareApplyDetailActivity target;

  /**
   * Held only so unbind can remove the listener attached here; checkView and commitView below
   * serve the same purpose.
   */
  private View backView;

  private View checkView;

  private View commitView;

  @UiThread
  public WelfareApplyDetailActivity_ViewBinding(final WelfareApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, and the quoted description names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // Finding and casting are separate steps here because the same view is needed as an untyped
    // View for the listener and as a typed field on the target.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    backView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive while an earlier click is
    // still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views route to the same target method, which tells them apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.mGameIconRImg = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'mGameIconRImg'", RoundImageView.class);
    target.mActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_activity, "field 'mActivityTv'", TextView.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail_tips, "field 'mTipsLayout'", LinearLayout.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'mTipsTv'", TextView.class);
    target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_check, "field 'mCheckTv' and method 'onViewClicked'");
    target.mCheckTv = Utils.castView(view, R.id.btn_detail_check, "field 'mCheckTv'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMeansTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_means, "field 'mMeansTv'", TextView.class);
    target.mSendTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_send_time, "field 'mSendTimeTv'", TextView.class);
    target.mCommitTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_commit_time, "field 'mCommitTimeTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_account, "field 'mAccountTv'", TextView.class);
    target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_service, "field 'mServiceTv'", TextView.class);
    target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_role, "field 'mRoleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTimeTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'mContentLayout'", LinearLayout.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'mStatusTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'mMoneyTv'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.mGiftLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail_gift, "field 'mGiftLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rebate_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.btn_rebate_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGiftContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'mGiftContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before anything else, so a second
    // unbind call hits the null check and throws instead of clearing twice.
    WelfareApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; any code that
    // reads these fields afterwards sees null.
    target.mTitle = null;
    target.mBack = null;
    target.mGameIconRImg = null;
    target.mActivityTv = null;
    target.mTipsLayout = null;
    target.mTipsTv = null;
    target.mDetailRcv = null;
    target.mCheckTv = null;
    target.mMeansTv = null;
    target.mSendTimeTv = null;
    target.mCommitTimeTv = null;
    target.mAccountTv = null;
    target.mServiceTv = null;
    target.mRoleTv = null;
    target.mTimeTv = null;
    target.mContentLayout = null;
    target.mStatusTv = null;
    target.mMoneyTv = null;
    target.tv_remark = null;
    target.ll_remark = null;
    target.mGiftLayout = null;
    target.mCommitTv = null;
    target.mGiftContentLayout = null;

    // Removing the listeners drops the anonymous classes that capture the target. This step
    // requires that the constructor completed, because otherwise these fields are null.
    backView.setOnClickListener(null);
    backView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
