/*
 * Connects the views of the welfare detail screen to the @BindView fields of WelfareDetailActivity
 * and routes its clicks. The constructor finds each required view by id, casts it, and assigns it
 * to the target. The back button, apply-record header, close icon and commit button also get a
 * listener that calls target.onViewClicked. unbind runs once: it clears the fields, detaches the
 * four listeners, and throws if called again.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which turns a repeated unbind into an IllegalStateException.
   */
  private WelfareDetailActivity target;

  /**
   * The four View fields exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View backView;

  private View headerView;

  private View closeView;

  private View commitView;

  @UiThread
  public WelfareDetailActivity_ViewBinding(final WelfareDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header is both a bound field and a click target. Its clicks lead to the application
    // screens, while the close icon's clicks hide it.
    view = Utils.findRequiredView(source, R.id.rl_detail_header, "field 'mHeaderLayout' and method 'onViewClicked'");
    target.mHeaderLayout = Utils.castView(view, R.id.rl_detail_header, "field 'mHeaderLayout'", RelativeLayout.class);
    headerView = view;
    // Debouncing drops repeated clicks that arrive while one is still being handled, so a double
    // tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'mTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_close, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.iv_detail_close, "field 'mCloseIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameIconImg = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'mGameIconImg'", RoundImageView.class);
    target.mActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_activity, "field 'mActivityTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTimeTv'", TextView.class);
    target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    target.mMeansTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_means, "field 'mMeansTv'", TextView.class);
    target.mSendTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_send_time, "field 'mSendTimeTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_des, "field 'mDesTv'", TextView.class);
    // The commit button opens the apply screen through the shared onViewClicked, distinguished
    // there by view id.
    view = Utils.findRequiredView(source, R.id.btn_detail_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.btn_detail_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_title, "field 'mDetailTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then nulling this.target first makes the guard effective for any later call.
    WelfareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code reading them after
    // unbind must handle that.
    target.mTitle = null;
    target.mBack = null;
    target.mHeaderLayout = null;
    target.mTipsTv = null;
    target.mCloseIv = null;
    target.mGameIconImg = null;
    target.mActivityTv = null;
    target.mTimeTv = null;
    target.mDetailRcv = null;
    target.mMeansTv = null;
    target.mSendTimeTv = null;
    target.mDesTv = null;
    target.mCommitTv = null;
    target.mDetailTitleTv = null;

    // Detaching the listeners releases their captured target. This step relies on the constructor
    // having set all four fields.
    backView.setOnClickListener(null);
    backView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
