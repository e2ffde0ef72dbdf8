/*
 * Interface with one inject method that accepts a MyFriendsActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;

public interface MyFriendsComponent2 {
  void inject(MyFriendsActivity activity);
}
