/*
 * Interface with one inject method that accepts a FriendsDetailActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;

public interface FriendsDetailComponent {
  void inject(FriendsDetailActivity activity);
}
