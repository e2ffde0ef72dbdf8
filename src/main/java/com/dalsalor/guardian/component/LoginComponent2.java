/*
 * Interface with one inject method that accepts a LoginActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;

public interface LoginComponent2 {
  void inject(LoginActivity activity);
}
