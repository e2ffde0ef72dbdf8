/*
 * Interface with one inject method that accepts a MyFollowFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;

public interface MyFollowComponent {
  void inject(MyFollowFragment fragment);
}
