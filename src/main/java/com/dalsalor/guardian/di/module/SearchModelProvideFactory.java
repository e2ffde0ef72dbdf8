/*
 * Produces CommitCommentContract.Model by taking a CommitCommentModel from modelProvider on each
 * get() and passing it through SearchModule.provideModel, which returns it unchanged. The module
 * and provider are fixed at construction; create is a static shorthand for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.model.CommitCommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the CommitCommentModel from the provider to the module and returns it as the contract model.
 */
public final class SearchModelProvideFactory implements Factory<CommitCommentContract.Model> {
    private final SearchModule module;

    private final Provider<CommitCommentModel> modelProvider;

    public SearchModelProvideFactory(SearchModule module, Provider<CommitCommentModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommitCommentContract.Model get() {
        // Throws NullPointerException with this message if the provider returned null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommitCommentContract.Model> create(SearchModule module, Provider<CommitCommentModel> modelProvider) {
        return new SearchModelProvideFactory(module, modelProvider);
    }
}
