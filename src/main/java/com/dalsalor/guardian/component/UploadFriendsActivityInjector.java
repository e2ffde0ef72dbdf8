/*
 * Contract through which an UploadFriendsActivity gets its dependencies injected.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;

public interface UploadFriendsActivityInjector {
    void inject(UploadFriendsActivity activity);
}
