/*
 * Interface with one inject method that accepts a MyFriendRewardFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;

public interface MyFriendRewardComponent {
  void inject(MyFriendRewardFragment fragment);
}
