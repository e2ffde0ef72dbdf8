/*
 * Interface with one inject method that accepts a RebateListActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;

public interface RebateListComponent {
  void inject(RebateListActivity activity);
}
