/*
 * Declares the single inject entry point for populating a ChargeFragment's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;

public interface ChargeFragmentInjector {
    void inject(ChargeFragment fragment);
}
