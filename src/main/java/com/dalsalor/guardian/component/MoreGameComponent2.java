/*
 * Interface with one inject method that accepts a MoreGameActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;

public interface MoreGameComponent2 {
  void inject(MoreGameActivity activity);
}
