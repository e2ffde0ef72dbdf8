/*
 * Interface with one inject method that accepts a MyUserFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;

public interface MyUserComponent {
  void inject(MyUserFragment fragment);
}
