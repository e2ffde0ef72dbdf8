/*
 * Single inject entry point for a WelfareApplyDetailActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;

public interface WelfareApplyDetailActivityInjector {
    void inject(WelfareApplyDetailActivity activity);
}
