/*
 * Interface with one inject method that accepts a ChangeLoginPwdActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;

public interface ChangeLoginPwdComponent {
  void inject(ChangeLoginPwdActivity activity);
}
