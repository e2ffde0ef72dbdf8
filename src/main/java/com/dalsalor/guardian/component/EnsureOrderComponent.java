/*
 * Interface with one inject method that accepts an EnsureOrderActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;

public interface EnsureOrderComponent {
  void inject(EnsureOrderActivity activity);
}
