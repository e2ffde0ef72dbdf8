/*
 * Interface with one inject method that accepts a MyGiftActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;

public interface MyGiftComponent2 {
  void inject(MyGiftActivity activity);
}
