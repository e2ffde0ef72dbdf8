/*
 * Interface with one inject method that accepts a GameStrategyFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;

public interface GameStrategyComponent2 {
  void inject(GameStrategyFragment fragment);
}
