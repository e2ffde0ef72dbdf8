/*
 * Produces SubmitContract.Model for Dagger. Each get() asks the provider for a ShareLinkModel,
 * passes it through MyShareModule.provideModel, and null-checks the outcome before returning it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.ShareLinkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ShareLinkModel from the provider to MyShareModule and returns it as the contract model.
 */
public final class MyShareModuleModelFactory implements Factory<SubmitContract.Model> {
    private final MyShareModule module;

    private final Provider<ShareLinkModel> modelProvider;

    public MyShareModuleModelFactory(MyShareModule module, Provider<ShareLinkModel> modelProvider) {
        // Enforced only when assertions are enabled; otherwise a null argument slips through and
        // fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SubmitContract.Model get() {
        // The provider is called anew each time, so whether the model is shared depends on its
        // scope. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SubmitContract.Model> create(MyShareModule module, Provider<ShareLinkModel> modelProvider) {
        return new MyShareModuleModelFactory(module, modelProvider);
    }
}
