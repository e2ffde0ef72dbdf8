/*
 * ButterKnife binding for SearchGameHolder: the constructor resolves the nine views that setData
 * uses, from the icon and name down to the server block with its time and server texts, and checks
 * each against its declared widget type; unbind releases them all.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class SearchGameHolder_ViewBinding implements Unbinder {
  private SearchGameHolder target;

  @UiThread
  public SearchGameHolder_ViewBinding(SearchGameHolder target, View source) {
    this.target = target;

    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_essence_icon, "field 'mRcvEssenceIcon'", ImageView.class);
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_essence_name, "field 'mRcvEssenceName'", TextView.class);
    target.mRcvSize = Utils.findRequiredViewAsType(source, R.id.rcv_essence_size, "field 'mRcvSize'", TextView.class);
    target.mSearchProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mSearchProfit'", TextView.class);
    target.mVcodeTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_vcode, "field 'mVcodeTv'", TextView.class);
    // rcv_essence_isfirst must be an ImageView and rcv_game_service_layout a LinearLayout in the
    // row layout; any other widget type makes findRequiredViewAsType throw IllegalStateException
    // at bind time.
    target.mIsFirstTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_isfirst, "field 'mIsFirstTv'", ImageView.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.rcv_game_service_layout, "field 'mServiceLayout'", LinearLayout.class);
    target.mTimeValuesTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_time, "field 'mTimeValuesTv'", TextView.class);
    target.mServiceTv = Utils.findRequiredViewAsType(source, R.id.rcv_essence_service, "field 'mServiceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a second unbind throw rather than repeat the
    // clearing.
    this.target = null;

    // Clearing the fields drops the holder's references to the views even while the holder object
    // stays alive.
    target.mRcvEssenceIcon = null;
    target.mRcvEssenceName = null;
    target.mRcvSize = null;
    target.mSearchProfit = null;
    target.mVcodeTv = null;
    target.mIsFirstTv = null;
    target.mServiceLayout = null;
    target.mTimeValuesTv = null;
    target.mServiceTv = null;
  }
}
