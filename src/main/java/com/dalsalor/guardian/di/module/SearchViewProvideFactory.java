/*
 * Wraps SearchModule.provideView in a Dagger Factory for CommitCommentContract.View; get() returns
 * the stored view on each call and throws NullPointerException if the module holds null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommitCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class SearchViewProvideFactory implements Factory<CommitCommentContract.View> {
    private final SearchModule module;

    public SearchViewProvideFactory(SearchModule module) {
        // Only checked with assertions enabled; a null module otherwise fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public CommitCommentContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommitCommentContract.View> create(SearchModule module) {
        return new SearchViewProvideFactory(module);
    }
}
