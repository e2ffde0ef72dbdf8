/*
 * Contract for filling a WelcomeActivity's injected members from a component.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;

public interface WelcomeActivityInjector {
    void inject(WelcomeActivity activity);
}
