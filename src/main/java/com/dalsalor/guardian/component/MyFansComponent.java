/*
 * Interface with one inject method that accepts a MyFansFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;

public interface MyFansComponent {
  void inject(MyFansFragment fragment);
}
