/*
 * Interface with one inject method that accepts a MyCommentActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;

public interface MyCommentComponent2 {
  void inject(MyCommentActivity activity);
}
