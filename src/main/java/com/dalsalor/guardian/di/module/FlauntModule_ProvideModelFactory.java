/*
 * Dagger Factory for CommentListContract's model. Each get() pulls a GameCommentModel from the
 * provider, passes it through FlauntModule.provideModel and returns it as the contract interface.
 * A null result becomes a NullPointerException rather than an injected null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the GameCommentModel from the provider to the module and returns it as the contract model.
 */
public final class FlauntModule_ProvideModelFactory implements Factory<CommentListContract.CommentListModel> {
    private final FlauntModule module;

    private final Provider<GameCommentModel> modelProvider;

    public FlauntModule_ProvideModelFactory(FlauntModule module, Provider<GameCommentModel> modelProvider) {
        // Checked only when assertions are enabled; with them off, a null argument surfaces later
        // in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentListContract.CommentListModel get() {
        // The provider is queried on every get(), so instance sharing depends on the provider's
        // scoping, not on this factory.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentListContract.CommentListModel> create(FlauntModule module, Provider<GameCommentModel> modelProvider) {
        return new FlauntModule_ProvideModelFactory(module, modelProvider);
    }
}
