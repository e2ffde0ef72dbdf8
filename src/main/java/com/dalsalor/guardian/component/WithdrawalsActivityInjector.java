/*
 * Contract for a component injecting a WithdrawalsActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;

public interface WithdrawalsActivityInjector {
    void inject(WithdrawalsActivity activity);
}
