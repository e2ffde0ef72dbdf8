/*
 * Interface with one inject method that accepts a MyGameAccountActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;

public interface MyGameAccountComponent2 {
  void inject(MyGameAccountActivity activity);
}
