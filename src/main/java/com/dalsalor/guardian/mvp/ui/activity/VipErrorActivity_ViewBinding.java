/*
 * Binds the activity's five view fields from the given root view and routes clicks on the back and
 * commit buttons to onViewClicked through debouncing listeners. unbind reverses this only once: it
 * nulls the fields, detaches both listeners and marks the binding cleared, so a second call
 * throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class VipErrorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private VipErrorActivity target;

  private View backButtonView;

  private View commitButtonView;

  @UiThread
  public VipErrorActivity_ViewBinding(final VipErrorActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is missing from the layout or the view is not
    // of the expected type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    // Kept so unbind can detach the listener from this same view.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_right_title, "field 'mTvCommit'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipErrorActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTvCommit = null;
    target.mEtComment = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
