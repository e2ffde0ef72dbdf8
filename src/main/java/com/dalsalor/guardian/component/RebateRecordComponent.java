/*
 * Interface with one inject method that accepts a RebateRecordFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.RebateRecordFragment;

public interface RebateRecordComponent {
  void inject(RebateRecordFragment fragment);
}
