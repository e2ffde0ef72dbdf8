/*
 * Supplies MessageContract.Model for Dagger. Each get() fetches a MessageModel2 from the provider,
 * routes it through MyCommentModule.provideModel, and rejects a null result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.MessageModel2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the MessageModel2 from the provider to the module and returns it as the contract model.
 */
public final class MyCommentModuleModelFactory implements Factory<MessageContract.Model> {
    private final MyCommentModule module;
    private final Provider<MessageModel2> modelProvider;

    public MyCommentModuleModelFactory(MyCommentModule module, Provider<MessageModel2> modelProvider) {
        // Neither argument is checked here, so a null module or provider is accepted and only
        // fails with NullPointerException once get() runs.
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageContract.Model get() {
        // The provider is consulted on every call, so instance sharing follows that provider's
        // scope.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.Model> create(MyCommentModule module, Provider<MessageModel2> modelProvider) {
        return new MyCommentModuleModelFactory(module, modelProvider);
    }
}
