/*
 * Supplies MessageCenterContract.Model for injection. Each get() takes a MessageModel from the
 * provider and passes it through MessageCenterModule.provideModel, which returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.MessageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the MessageModel from the provider to the module and returns it as the contract model.
 */
public final class MessageCenterModule_ProvideModelFactory implements Factory<MessageCenterContract.Model> {
    private final MessageCenterModule module;
    private final Provider<MessageModel> modelProvider;

    public MessageCenterModule_ProvideModelFactory(MessageCenterModule module, Provider<MessageModel> modelProvider) {
        // No null checks are made here, so a null module or provider is stored as given and only
        // fails when get() dereferences it.
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MessageCenterContract.Model get() {
        // Throws NullPointerException with this message if the provider yields null. The provider
        // is asked on every call, so sharing follows the MessageModel binding's scope.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<MessageCenterContract.Model> create(MessageCenterModule module, Provider<MessageModel> modelProvider) {
        return new MessageCenterModule_ProvideModelFactory(module, modelProvider);
    }
}
