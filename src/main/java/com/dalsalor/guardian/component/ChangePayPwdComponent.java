/*
 * Interface with one inject method that accepts a ChangePayPwdActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;

public interface ChangePayPwdComponent {
  void inject(ChangePayPwdActivity activity);
}
