/*
 * Interface with one inject method that accepts a MyFriendContentFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendContentFragment;

public interface MyFriendContentComponent {
  void inject(MyFriendContentFragment fragment);
}
