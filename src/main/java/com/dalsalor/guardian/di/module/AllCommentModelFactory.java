/*
 * Wraps AllCommentModule.provideModel as a Dagger Factory: get() takes a GameCommentModel2 from
 * the provider, passes it through the module, and returns the result typed as the contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the GameCommentModel2 from the provider to the module and returns it as the contract model.
 */
public final class AllCommentModelFactory implements Factory<CommentContract.Model> {
    private final AllCommentModule module;

    private final Provider<GameCommentModel2> modelProvider;

    public AllCommentModelFactory(AllCommentModule module, Provider<GameCommentModel2> modelProvider) {
        // assert only runs when assertions are enabled; otherwise a null argument is stored and
        // fails later in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentContract.Model get() {
        // Nothing is cached here: each get() asks the provider again and calls the module again. A
        // null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; it does the same as the constructor.
     */
    public static Factory<CommentContract.Model> create(AllCommentModule module, Provider<GameCommentModel2> modelProvider) {
        return new AllCommentModelFactory(module, modelProvider);
    }
}
