/*
 * Declares how a ClassifyFragment receives its dependencies from a component.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;

public interface ClassifyFragmentInjector {
    void inject(ClassifyFragment fragment);
}
