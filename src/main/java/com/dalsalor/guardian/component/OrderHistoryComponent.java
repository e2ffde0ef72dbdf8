/*
 * Interface with one inject method that accepts an OrderHistoryActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;

public interface OrderHistoryComponent {
  void inject(OrderHistoryActivity activity);
}
