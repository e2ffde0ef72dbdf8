/*
 * Interface with one inject method that accepts a MyGradeActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;

public interface MyGradeComponent {
  void inject(MyGradeActivity activity);
}
