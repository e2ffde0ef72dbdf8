/*
 * Interface with one inject method that accepts a GameFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;

public interface GameComponent {
  void inject(GameFragment fragment);
}
