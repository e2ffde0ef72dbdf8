/*
 * Single-method contract for populating a RegisterActivity's injected members.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;

public interface RegisterActivityInjector {
    void inject(RegisterActivity activity);
}
