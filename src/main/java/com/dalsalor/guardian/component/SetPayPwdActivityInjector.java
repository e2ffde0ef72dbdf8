/*
 * Single inject entry point for a SetPayPwdActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;

public interface SetPayPwdActivityInjector {
    void inject(SetPayPwdActivity activity);
}
