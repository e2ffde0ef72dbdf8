/*
 * Contract for a component that injects a ReplyCommentActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;

public interface ReplyCommentActivityInjector {
    void inject(ReplyCommentActivity activity);
}
