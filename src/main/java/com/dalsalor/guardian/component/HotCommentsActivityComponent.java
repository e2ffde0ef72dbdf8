/*
 * Interface with one inject method that accepts a HotCommentsActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;

public interface HotCommentsActivityComponent {
  void inject(HotCommentsActivity activity);
}
