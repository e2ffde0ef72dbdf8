/*
 * Interface with one inject method that accepts a MainActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

public interface MainComponent2 {
  void inject(MainActivity activity);
}
