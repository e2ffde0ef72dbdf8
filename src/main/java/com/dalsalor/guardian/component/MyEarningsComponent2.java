/*
 * Interface with one inject method that accepts a MyEarningsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;

public interface MyEarningsComponent2 {
  void inject(MyEarningsFragment fragment);
}
