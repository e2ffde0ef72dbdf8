/*
 * Interface with one inject method that accepts a MyFriendAllContentFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;

public interface MyFriendAllContentComponent {
  void inject(MyFriendAllContentFragment fragment);
}
