/*
 * Single-method contract for injecting a WithdrawalsRecordActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;

public interface WithdrawalsRecordActivityInjector {
    void inject(WithdrawalsRecordActivity activity);
}
