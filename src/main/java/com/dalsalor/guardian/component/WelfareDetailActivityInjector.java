/*
 * Declares the inject call that supplies a WelfareDetailActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;

public interface WelfareDetailActivityInjector {
    void inject(WelfareDetailActivity activity);
}
