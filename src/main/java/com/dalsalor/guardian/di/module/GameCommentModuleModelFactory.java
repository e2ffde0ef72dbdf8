/*
 * Dagger Factory for GameCommentReplyContract's model. Each get() asks the provider for an
 * ArticleCommentModel, passes it through GameCommentModule.provideModel and returns the result
 * typed as the contract's model. If the result is null, it throws NullPointerException instead of
 * injecting null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.ArticleCommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the ArticleCommentModel from the provider to the module and returns it as the contract model.
 */
public final class GameCommentModuleModelFactory implements Factory<GameCommentReplyContract.GameCommentReplyModel> {
    private final GameCommentModule module;

    private final Provider<ArticleCommentModel> modelProvider;

    public GameCommentModuleModelFactory(GameCommentModule module, Provider<ArticleCommentModel> modelProvider) {
        // These asserts only run with assertions enabled; with them off, null arguments are stored
        // and fail at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GameCommentReplyContract.GameCommentReplyModel get() {
        // The provider is called on each get(), so whether one ArticleCommentModel is shared
        // depends on its scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCommentReplyContract.GameCommentReplyModel> create(GameCommentModule module, Provider<ArticleCommentModel> modelProvider) {
        return new GameCommentModuleModelFactory(module, modelProvider);
    }
}
