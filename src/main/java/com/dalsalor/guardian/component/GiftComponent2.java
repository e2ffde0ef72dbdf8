/*
 * Interface with one inject method that accepts a GiftFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;

public interface GiftComponent2 {
  void inject(GiftFragment fragment);
}
