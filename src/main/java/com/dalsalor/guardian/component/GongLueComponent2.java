/*
 * Interface with one inject method that accepts a GongLueFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;

public interface GongLueComponent2 {
  void inject(GongLueFragment fragment);
}
