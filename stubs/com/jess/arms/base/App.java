/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
