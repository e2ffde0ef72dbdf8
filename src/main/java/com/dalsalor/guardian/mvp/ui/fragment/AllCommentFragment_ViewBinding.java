/*
 * Connects AllCommentFragment's list and write-comment views to its fields, routes the
 * write-comment click to onViewClicked, and undoes both in unbind. Clicks pass through a
 * debouncing listener, which drops rapid repeated taps. Both lookups throw if the layout lacks the
 * id.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class AllCommentFragment_ViewBinding implements Unbinder {
  private AllCommentFragment target;

  private View commentTvView;

  @UiThread
  public AllCommentFragment_ViewBinding(final AllCommentFragment target, View source) {
    this.target = target;

    target.mRcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRcvComment'", RecyclerView.class);
    View view;
    // This view is both a field and a click source, so it is kept here so that its listener can be
    // cleared on unbind.
    view = Utils.findRequiredView(source, R.id.tv_game_comment, "field 'mCommentTv' and method 'onViewClicked'");
    target.mCommentTv = Utils.castView(view, R.id.tv_game_comment, "field 'mCommentTv'", TextView.class);
    commentTvView = view;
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
    AllCommentFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvComment = null;
    target.mCommentTv = null;

    commentTvView.setOnClickListener(null);
    commentTvView = null;
  }
}
