/*
 * Contract letting a component fill a SearchActivity's injected members.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;

public interface SearchActivityInjector {
    void inject(SearchActivity activity);
}
