/*
 * ButterKnife binding for MySubPackageHolder: the constructor resolves five views by id from the
 * row view, checks each against its declared type and assigns it to the holder; unbind drops the
 * target reference first and then nulls all five fields.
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

public class MySubPackageHolder_ViewBinding implements Unbinder {
  private MySubPackageHolder target;

  @UiThread
  public MySubPackageHolder_ViewBinding(MySubPackageHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or has another widget type, so a layout change that drops one of these ids
    // fails at bind time instead of on first use.
    target.mDownloadGameIconImg = Utils.findRequiredViewAsType(source, R.id.download_game_icon_img, "field 'mDownloadGameIconImg'", ImageView.class);
    target.mTvDownloadGameName = Utils.findRequiredViewAsType(source, R.id.tv_download_game_name, "field 'mTvDownloadGameName'", TextView.class);
    target.mTvDownloadTime = Utils.findRequiredViewAsType(source, R.id.tv_download_time, "field 'mTvDownloadTime'", TextView.class);
    target.mTvDownloadChannel = Utils.findRequiredViewAsType(source, R.id.tv_download_channel, "field 'mTvDownloadChannel'", TextView.class);
    target.mTvDownloadTips = Utils.findRequiredViewAsType(source, R.id.tv_download_tips, "field 'mTvDownloadTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubPackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadGameIconImg = null;
    target.mTvDownloadGameName = null;
    target.mTvDownloadTime = null;
    target.mTvDownloadChannel = null;
    target.mTvDownloadTips = null;
  }
}
