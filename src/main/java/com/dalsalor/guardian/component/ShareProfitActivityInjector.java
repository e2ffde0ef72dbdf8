/*
 * Contract for injecting dependencies into a ShareProfitActivity instance.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;

public interface ShareProfitActivityInjector {
    void inject(ShareProfitActivity activity);
}
