/*
 * Contract through which a component injects a CommentsFragment's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;

public interface CommentsFragmentInjector {
    void inject(CommentsFragment fragment);
}
