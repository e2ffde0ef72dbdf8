/*
 * Interface with one inject method that accepts a MyDownloadActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;

public interface MyDownloadComponent2 {
  void inject(MyDownloadActivity activity);
}
