/*
 * Interface with one inject method that accepts a ForgetPwdActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;

public interface ForgetPwdComponent {
  void inject(ForgetPwdActivity activity);
}
