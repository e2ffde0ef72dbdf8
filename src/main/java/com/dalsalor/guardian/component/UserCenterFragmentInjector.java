/*
 * Single-method contract for injecting a UserCenterFragment's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

public interface UserCenterFragmentInjector {
    void inject(UserCenterFragment fragment);
}
