/*
 * Interface with one inject method that accepts a DetailCommentFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;

public interface DetailCommentComponent {
  void inject(DetailCommentFragment fragment);
}
