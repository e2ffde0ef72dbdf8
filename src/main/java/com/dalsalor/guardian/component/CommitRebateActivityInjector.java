/*
 * Declares the inject method that supplies a CommitRebateActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;

public interface CommitRebateActivityInjector {
    void inject(CommitRebateActivity activity);
}
