/*
 * Interface with one inject method that accepts a PtbPayActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;

public interface PtbPayComponent {
  void inject(PtbPayActivity activity);
}
