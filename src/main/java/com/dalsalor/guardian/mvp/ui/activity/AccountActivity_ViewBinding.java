/*
 * Binds AccountActivity's views from the inflated layout. Each required view is looked up by id,
 * cast to its declared type and stored into the activity's field. Six of them also get a click
 * listener that forwards to the activity's onViewClicked. The views carrying listeners are kept in
 * this object's own fields so unbind can detach them later. unbind reverses the binding once: it
 * nulls every view field it set on the activity, removes the listeners and drops its own
 * references, so the activity and its views stop pointing at each other.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AccountActivity target;

  /**
   * Each view* field keeps a view whose listener must be removed in unbind; without these
   * references unbind could not reach the listeners.
   */
  private View viewBack;

  private View viewRoundImg;

  private View viewNickNameLayout;

  private View viewLoginLayout;

  private View viewPayLayout;

  private View viewQuit;

  /**
   * Runs on the UI thread against source, the root that contains the layout's ids. A missing id or
   * a view of the wrong type makes the lookup throw IllegalStateException, and the quoted text
   * names the field or method in the message, so binding fails at once instead of leaving a null
   * field.
   */
  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before the main thread re-enables it, so a fast double tap calls onViewClicked once. The
    // activity tells the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.account_username_tv, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_icon_img, "field 'mRoundImg' and method 'onViewClicked'");
    target.mRoundImg = Utils.castView(view, R.id.account_icon_img, "field 'mRoundImg'", RoundImageView.class);
    viewRoundImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_nickname_layout, "field 'mNikeNameLayout' and method 'onViewClicked'");
    target.mNikeNameLayout = Utils.castView(view, R.id.account_nickname_layout, "field 'mNikeNameLayout'", RelativeLayout.class);
    viewNickNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_layout, "field 'mLoginLayout' and method 'onViewClicked'");
    target.mLoginLayout = Utils.castView(view, R.id.account_login_layout, "field 'mLoginLayout'", RelativeLayout.class);
    viewLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_pay_layout, "field 'mPayLayout' and method 'onViewClicked'");
    target.mPayLayout = Utils.castView(view, R.id.account_pay_layout, "field 'mPayLayout'", RelativeLayout.class);
    viewPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.account_nickname_tv, "field 'mNickNameTv'", TextView.class);
    // btn_quit has no field on the activity; it is only wired to onViewClicked, so it is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called at most once: a second call finds target null and throws IllegalStateException.
   * Subclasses that override it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above fire on any later call.
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mUserNameTv = null;
    target.mRoundImg = null;
    target.mNikeNameLayout = null;
    target.mLoginLayout = null;
    target.mPayLayout = null;
    target.mNickNameTv = null;

    // Each anonymous listener holds the activity, so leaving a listener attached would keep the
    // activity reachable through its view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRoundImg.setOnClickListener(null);
    viewRoundImg = null;
    viewNickNameLayout.setOnClickListener(null);
    viewNickNameLayout = null;
    viewLoginLayout.setOnClickListener(null);
    viewLoginLayout = null;
    viewPayLayout.setOnClickListener(null);
    viewPayLayout = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
