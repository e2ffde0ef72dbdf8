/*
 * ButterKnife binding for SearchHotCommnetHolder: the constructor looks up the icon, name and
 * description views by id and requires the icon to be a SimpleTagImageView so that setData can set
 * its tag text; unbind nulls the target and the three fields.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class SearchHotCommnetHolder_ViewBinding implements Unbinder {
  private SearchHotCommnetHolder target;

  @UiThread
  public SearchHotCommnetHolder_ViewBinding(SearchHotCommnetHolder target, View source) {
    this.target = target;

    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_icon, "field 'mRcvEssenceIcon'", SimpleTagImageView.class);
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_name, "field 'mRcvEssenceName'", TextView.class);
    target.mRcvEssenceDescribe = Utils.findRequiredViewAsType(source, R.id.rcv_hotcomment_game_describe, "field 'mRcvEssenceDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotCommnetHolder target = this.target;
    // A second unbind sees a null target and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvEssenceIcon = null;
    target.mRcvEssenceName = null;
    target.mRcvEssenceDescribe = null;
  }
}
