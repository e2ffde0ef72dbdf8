/*
 * Interface with one inject method that accepts a HomeFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;

public interface HomeComponent {
  void inject(HomeFragment fragment);
}
