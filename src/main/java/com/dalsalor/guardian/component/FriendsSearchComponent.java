/*
 * Interface with one inject method that accepts a FriendsSearchActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;

public interface FriendsSearchComponent {
  void inject(FriendsSearchActivity activity);
}
