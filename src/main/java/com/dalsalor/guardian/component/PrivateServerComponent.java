/*
 * Interface with one inject method that accepts a PrivateServerActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;

public interface PrivateServerComponent {
  void inject(PrivateServerActivity activity);
}
