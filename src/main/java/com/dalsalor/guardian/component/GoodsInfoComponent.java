/*
 * Interface with one inject method that accepts a GoodsInfoFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;

public interface GoodsInfoComponent {
  void inject(GoodsInfoFragment fragment);
}
