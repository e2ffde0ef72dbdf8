/*
 * Declares the inject method that populates a SplashActivity's members.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
