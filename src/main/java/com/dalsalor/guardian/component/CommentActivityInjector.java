/*
 * Single-method contract for injecting dependencies into a CommentActivity.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;

public interface CommentActivityInjector {
    void inject(CommentActivity activity);
}
