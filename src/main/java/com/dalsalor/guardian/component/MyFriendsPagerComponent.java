/*
 * Interface with one inject method that accepts a MyFriendsPagerFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendsPagerFragment;

public interface MyFriendsPagerComponent {
  void inject(MyFriendsPagerFragment fragment);
}
