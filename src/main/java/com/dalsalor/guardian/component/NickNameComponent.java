/*
 * Interface with one inject method that accepts a NickNameActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;

public interface NickNameComponent {
  void inject(NickNameActivity activity);
}
