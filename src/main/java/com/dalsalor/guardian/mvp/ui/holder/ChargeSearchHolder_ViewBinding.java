/*
 * ButterKnife binding for ChargeSearchHolder: the constructor looks up the icon and name views in
 * the row view by id and assigns them to the holder's fields, and unbind clears both fields and
 * the stored target so the holder no longer references the views.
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

public class ChargeSearchHolder_ViewBinding implements Unbinder {
  private ChargeSearchHolder target;

  @UiThread
  public ChargeSearchHolder_ViewBinding(ChargeSearchHolder target, View source) {
    this.target = target;

    target.mRcvGameIcon = Utils.findRequiredViewAsType(source, R.id.rcv_game_icon, "field 'mRcvGameIcon'", ImageView.class);
    target.mRcvGameName = Utils.findRequiredViewAsType(source, R.id.rcv_game_name, "field 'mRcvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSearchHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGameIcon = null;
    target.mRcvGameName = null;
  }
}
