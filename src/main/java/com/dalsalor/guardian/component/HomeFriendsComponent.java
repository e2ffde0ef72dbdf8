/*
 * Interface with one inject method that accepts a HomeFriendsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;

public interface HomeFriendsComponent {
  void inject(HomeFriendsFragment fragment);
}
