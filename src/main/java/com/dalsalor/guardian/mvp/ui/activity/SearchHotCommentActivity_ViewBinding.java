/*
 * Connects the activity's view fields and click handler to the views in its inflated layout, and
 * later disconnects them. The constructor looks up each view id in `source`, casts it to the
 * field's type and stores it on the activity. The back button, the search button and the clear
 * icon also get a click listener that calls the activity's `onViewClicked`. `unbind` undoes all of
 * this and may run only once per binding, because a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.LabelsView;
import com.dalsalor.guardian.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchHotCommentActivity_ViewBinding implements Unbinder {
  private SearchHotCommentActivity target;

  /**
   * Each clickable view is kept here only so that `unbind` can remove its listener later.
   */
  private View viewTopBackBtn;

  private View viewEditSearchBtn;

  private View viewSearchClearImg;

  @UiThread
  public SearchHotCommentActivity_ViewBinding(final SearchHotCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is looked up as a plain `View` first because it is used twice: it is cast into the
    // field, and it receives the click listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    viewTopBackBtn = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same handler, so `onViewClicked` must tell them apart
        // by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch' and method 'onViewClicked'");
    target.mBtnPublicEditSearch = Utils.castView(view, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch'", ImageView.class);
    viewEditSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // `findRequiredViewAsType` does the lookup and the cast in one step. It fails with a message
    // naming the field if the id is missing from the layout or the view has a different class.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
    target.mSearchErr = Utils.findRequiredViewAsType(source, R.id.search_err_tv, "field 'mSearchErr'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mSearchResultLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_layout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mRecordLayout'", LinearLayout.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.labels_record, "field 'mLabelsView'", LabelsView.class);
    target.mSearchChargeLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_charge, "field 'mSearchChargeLayout'", AutoLinearLayout.class);
    target.mSearchDownloadLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_download, "field 'mSearchDownloadLayout'", AutoLinearLayout.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mSearchHistoryLayout'", AutoLinearLayout.class);
    target.mChargeRev = Utils.findRequiredViewAsType(source, R.id.rcv_recent_charge, "field 'mChargeRev'", RecyclerView.class);
    target.mDownloadRev = Utils.findRequiredViewAsType(source, R.id.rcv_recent_download, "field 'mDownloadRev'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'mEdClearImg' and method 'onViewClicked'");
    target.mEdClearImg = Utils.castView(view, R.id.img_search_clear, "field 'mEdClearImg'", ImageView.class);
    viewSearchClearImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and then this field is nulled, so a second `unbind`
    // reaches the null check and throws.
    SearchHotCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views from a layout it no longer uses.
    target.mTopBackBtn = null;
    target.mBtnPublicEditSearch = null;
    target.mEtSearch = null;
    target.mRcvSearch = null;
    target.mSearchErr = null;
    target.mTitle = null;
    target.mSearchResultLayout = null;
    target.mSearchLayout = null;
    target.mRecordLayout = null;
    target.mLabelsView = null;
    target.mSearchChargeLayout = null;
    target.mSearchDownloadLayout = null;
    target.mSearchHistoryLayout = null;
    target.mChargeRev = null;
    target.mDownloadRev = null;
    target.mEdClearImg = null;

    // Each listener captures `target`, so removing them breaks the views' reference back to the
    // activity.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewEditSearchBtn.setOnClickListener(null);
    viewEditSearchBtn = null;
    viewSearchClearImg.setOnClickListener(null);
    viewSearchClearImg = null;
  }
}
