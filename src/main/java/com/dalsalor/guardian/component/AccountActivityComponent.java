/*
 * Declares the single injection entry point for AccountActivity instances.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;

public interface AccountActivityComponent {

    void inject(AccountActivity activity);
}
