/*
 * ButterKnife binding for PlatformPopHolder: the constructor finds the game_tab_btn view, requires
 * it to be a CheckBox and stores it in gameType; unbind clears the target and the field, and a
 * repeated unbind throws IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class PlatformPopHolder_ViewBinding implements Unbinder {
  private PlatformPopHolder target;

  @UiThread
  public PlatformPopHolder_ViewBinding(PlatformPopHolder target, View source) {
    this.target = target;

    target.gameType = Utils.findRequiredViewAsType(source, R.id.game_tab_btn, "field 'gameType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformPopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameType = null;
  }
}
