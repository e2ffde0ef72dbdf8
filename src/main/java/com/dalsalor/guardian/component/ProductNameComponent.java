/*
 * Interface with one inject method that accepts a ProductNameActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;

public interface ProductNameComponent {
  void inject(ProductNameActivity activity);
}
