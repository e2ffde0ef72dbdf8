/*
 * Supplies ShareProfitContract.ShareProfitModel: each get() takes a ShareProfitModel from
 * modelProvider, passes it through ShareProfitModule.provideShareProfitModel, which returns it
 * unchanged, and rejects null. Module and provider are set once at construction; create is a
 * static shorthand for the constructor.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.ShareProfitModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ShareProfitModel from the provider to ShareProfitModule and returns it as the contract model.
 */
public final class ShareProfitModule_ProvideModelFactory implements Factory<ShareProfitContract.ShareProfitModel> {
    private final ShareProfitModule module;

    private final Provider<ShareProfitModel> modelProvider;

    public ShareProfitModule_ProvideModelFactory(ShareProfitModule module, Provider<ShareProfitModel> modelProvider) {
        // These asserts work only with assertions enabled; a null module or provider is otherwise
        // stored and fails in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShareProfitContract.ShareProfitModel get() {
        // Throws NullPointerException with this message when the provider produced null.
        return Preconditions.checkNotNull(
                module.provideShareProfitModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareProfitContract.ShareProfitModel> create(ShareProfitModule module, Provider<ShareProfitModel> modelProvider) {
        return new ShareProfitModule_ProvideModelFactory(module, modelProvider);
    }
}
