/*
 * Interface with one inject method that accepts a HomeAllFriendsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;

public interface HomeAllFriendsComponent {
  void inject(HomeAllFriendsFragment fragment);
}
