/*
 * ButterKnife binding for RecentDownloadHolder: the constructor resolves the icon and name views
 * by id, each of which must exist and match its declared type, and unbind detaches the target
 * before nulling both fields.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class RecentDownloadHolder_ViewBinding implements Unbinder {
  private RecentDownloadHolder target;

  @UiThread
  public RecentDownloadHolder_ViewBinding(RecentDownloadHolder target, View source) {
    this.target = target;

    target.mRcvGameIcon = Utils.findRequiredViewAsType(source, R.id.rcv_game_icon, "field 'mRcvGameIcon'", ImageView.class);
    target.mRcvGameName = Utils.findRequiredViewAsType(source, R.id.rcv_game_name, "field 'mRcvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentDownloadHolder target = this.target;
    // The target is nulled before the fields, so any later unbind hits this check and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGameIcon = null;
    target.mRcvGameName = null;
  }
}
