/*
 * Interface with one inject method that accepts a HomeQuetionFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.HomeQuetionFragment;

public interface HomeQuestionComponent {
  void inject(HomeQuetionFragment fragment);
}
