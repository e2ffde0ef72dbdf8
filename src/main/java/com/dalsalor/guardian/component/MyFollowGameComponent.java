/*
 * Interface with one inject method that accepts a MyFollowGameFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;

public interface MyFollowGameComponent {
  void inject(MyFollowGameFragment fragment);
}
