package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

/**
 * Injects MainActivity; built by DaggerMainComponent.
 */
public interface MainComponent {
    /**
     * Fills the activity's injected members from this component's bindings.
     */
    void inject(MainActivity activity);
}
