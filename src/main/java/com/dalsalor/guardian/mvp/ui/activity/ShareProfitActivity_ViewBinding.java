/*
 * Connects ShareProfitActivity's views to its fields. The constructor finds each required view
 * under source, casts it and assigns it. For the seven clickable views it also installs a
 * debouncing listener that forwards to onViewClicked, matching the ids in that method's @OnClick
 * list. unbind undoes all of this: it nulls the activity's fields, removes the listeners and drops
 * the stored views.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ShareProfitActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects this and throws.
   */
  private ShareProfitActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View topBackView;
  private View rightLayoutView;
  private View pasteLinkView;
  private View qqView;
  private View weixinView;
  private View kjView;
  private View pyqView;

  @UiThread
  public ShareProfitActivity_ViewBinding(ShareProfitActivity target, View source) {
    this.target = target;

    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a rapid double tap
    // on a share button calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_title, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.layout_right_title, "field 'mRightLayout'", LinearLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only looked up, with no listener; onViewClicked reads its text as the share link.
    target.mTvShowLink = Utils.findRequiredViewAsType(source, R.id.tv_show_link, "field 'mTvShowLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paste_link, "field 'mTvPasteLink' and method 'onViewClicked'");
    target.mTvPasteLink = Utils.castView(view, R.id.tv_paste_link, "field 'mTvPasteLink'", TextView.class);
    pasteLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'mRlQq' and method 'onViewClicked'");
    target.mRlQq = Utils.castView(view, R.id.rl_qq, "field 'mRlQq'", RelativeLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onViewClicked'");
    target.mRlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'mRlWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kj, "field 'mRlKj' and method 'onViewClicked'");
    target.mRlKj = Utils.castView(view, R.id.rl_kj, "field 'mRlKj'", RelativeLayout.class);
    kjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_first_money, "field 'mTvFirstMoney'", TextView.class);
    target.mTvSecondMoney = Utils.findRequiredViewAsType(source, R.id.tv_second_money, "field 'mTvSecondMoney'", TextView.class);
    target.mTvHotMoney = Utils.findRequiredViewAsType(source, R.id.tv_hot_money, "field 'mTvHotMoney'", TextView.class);
    target.mRlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'mRlFirst'", RelativeLayout.class);
    target.mRlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'mRlSecond'", RelativeLayout.class);
    target.mRlThrid = Utils.findRequiredViewAsType(source, R.id.rl_thrid, "field 'mRlThrid'", RelativeLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_text_charge, "field 'mTextTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_profit_tips, "field 'mTipsTv'", TextView.class);
    target.mProfitLayout = Utils.findRequiredViewAsType(source, R.id.layou_profit_values, "field 'mProfitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pyq, "field 'mRlpyq' and method 'onViewClicked'");
    target.mRlpyq = Utils.castView(view, R.id.rl_pyq, "field 'mRlpyq'", RelativeLayout.class);
    pyqView = view;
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
    ShareProfitActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than act on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mTopBackBtn = null;
    target.mRightLayout = null;
    target.mTvShowLink = null;
    target.mTvPasteLink = null;
    target.mRlQq = null;
    target.mRlWeixin = null;
    target.mRlKj = null;
    target.mTvFirstMoney = null;
    target.mTvSecondMoney = null;
    target.mTvHotMoney = null;
    target.mRlFirst = null;
    target.mRlSecond = null;
    target.mRlThrid = null;
    target.mLlTop = null;
    target.mTextTv = null;
    target.mTipsTv = null;
    target.mProfitLayout = null;
    target.mRlpyq = null;

    // Removing the listeners stops a late click from reaching onViewClicked on an activity whose
    // fields are already null.
    topBackView.setOnClickListener(null);
    topBackView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    pasteLinkView.setOnClickListener(null);
    pasteLinkView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    kjView.setOnClickListener(null);
    kjView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
  }
}
