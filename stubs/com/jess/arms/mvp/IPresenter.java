/* Stand-in for MVPArms (me.jessyan:arms 2.1.x, not served here): written from this app's callers. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
