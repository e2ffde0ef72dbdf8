/*
 * Interface with one inject method that accepts a MyShareActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;

public interface MyShareComponent {
  void inject(MyShareActivity activity);
}
