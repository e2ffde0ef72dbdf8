/*
 * Declares how a SearchHotCommentActivity receives its injected dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;

public interface SearchHotCommentActivityInjector {
    void inject(SearchHotCommentActivity activity);
}
