/*
 * Declares the one method that injects dependencies into an AllCommentFragment.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;

public interface AllCommentComponent {

    void inject(AllCommentFragment allCommentFragment);
}
