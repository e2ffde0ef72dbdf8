/*
 * Interface with one inject method that accepts a RebateListNewActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.RebateListNewActivity;

public interface RebateListNewComponent {
  void inject(RebateListNewActivity activity);
}
