/*
 * Declares how a component injects a VipErrorActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;

public interface VipErrorActivityInjector {
    void inject(VipErrorActivity activity);
}
