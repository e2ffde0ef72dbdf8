/*
 * Interface with one inject method that accepts a FriendsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;

public interface FriendsComponent {
  void inject(FriendsFragment fragment);
}
