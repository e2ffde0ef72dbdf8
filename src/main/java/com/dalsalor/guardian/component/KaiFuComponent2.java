/*
 * Interface with one inject method that accepts a KaiFuFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;

public interface KaiFuComponent2 {
  void inject(KaiFuFragment fragment);
}
