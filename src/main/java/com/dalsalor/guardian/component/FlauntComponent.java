/*
 * Interface with one inject method that accepts a FlauntFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.FlauntFragment;

public interface FlauntComponent {
  void inject(FlauntFragment fragment);
}
