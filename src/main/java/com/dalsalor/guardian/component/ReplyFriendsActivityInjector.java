/*
 * Declares the one inject call for a ReplyFriendsActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;

public interface ReplyFriendsActivityInjector {
    void inject(ReplyFriendsActivity activity);
}
