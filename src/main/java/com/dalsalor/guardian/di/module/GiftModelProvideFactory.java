/*
 * Supplies GameCommentListContract.Model for injection. Each get() takes a GameCommentModel3 from
 * the provider and passes it through GiftModule.provideModel, which returns it unchanged, so
 * callers receive exactly the provider's instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.dalsalor.guardian.mvp.model.GameCommentModel3;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the GameCommentModel3 from the provider to the module and returns it as the contract model.
 */
public final class GiftModelProvideFactory implements Factory<GameCommentListContract.Model> {
    private final GiftModule module;

    private final Provider<GameCommentModel3> modelProvider;

    public GiftModelProvideFactory(GiftModule module, Provider<GameCommentModel3> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null surfaces later inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GameCommentListContract.Model get() {
        // Throws NullPointerException with this message only when the provider yields null. The
        // provider is consulted on every call, so instance sharing follows that binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<GameCommentListContract.Model> create(GiftModule module, Provider<GameCommentModel3> modelProvider) {
        return new GiftModelProvideFactory(module, modelProvider);
    }
}
