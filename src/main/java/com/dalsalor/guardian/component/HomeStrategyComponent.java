/*
 * Interface with one inject method that accepts a HomeStrategyFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeStrategyFragment;

public interface HomeStrategyComponent {
  void inject(HomeStrategyFragment fragment);
}
