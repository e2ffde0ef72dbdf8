/*
 * Interface with one inject method that accepts a HotCommentsFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment;

public interface HotCommentsComponent {
  void inject(HotCommentsFragment fragment);
}
