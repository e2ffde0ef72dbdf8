/*
 * Interface with one inject method that accepts a GoodsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;

public interface GoodsComponent2 {
  void inject(GoodsFragment fragment);
}
