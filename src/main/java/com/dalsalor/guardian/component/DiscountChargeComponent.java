/*
 * Interface with one inject method that accepts a DiscountChargeFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.DiscountChargeFragment;

public interface DiscountChargeComponent {
  void inject(DiscountChargeFragment fragment);
}
