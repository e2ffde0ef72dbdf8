/*
 * Interface with one inject method that accepts a GameInfoActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;

public interface GameInfoComponent {
  void inject(GameInfoActivity activity);
}
