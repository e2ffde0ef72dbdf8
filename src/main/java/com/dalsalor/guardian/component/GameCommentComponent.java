/*
 * Interface with one inject method that accepts a GameCommentActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;

public interface GameCommentComponent {
  void inject(GameCommentActivity activity);
}
