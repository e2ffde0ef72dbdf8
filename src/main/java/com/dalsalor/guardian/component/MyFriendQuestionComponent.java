/*
 * Interface with one inject method that accepts a MyFriendQuestionFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyFriendQuestionFragment;

public interface MyFriendQuestionComponent {
  void inject(MyFriendQuestionFragment fragment);
}
