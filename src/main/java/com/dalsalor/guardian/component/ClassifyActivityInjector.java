/*
 * Contract for a component that fills a ClassifyActivity's injected members.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;

public interface ClassifyActivityInjector {
    void inject(ClassifyActivity activity);
}
