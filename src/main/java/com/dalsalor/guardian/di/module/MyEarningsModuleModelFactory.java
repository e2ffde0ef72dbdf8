/*
 * Produces ShareEarningsContract.Model for Dagger. Every get() pulls a ShareEarningsModel from the
 * provider, sends it through MyEarningsModule.provideModel, and verifies the result is not null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.ShareEarningsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the ShareEarningsModel from the provider to MyEarningsModule and returns it as the contract model.
 */
public final class MyEarningsModuleModelFactory implements Factory<ShareEarningsContract.Model> {
    private final MyEarningsModule module;

    private final Provider<ShareEarningsModel> modelProvider;

    public MyEarningsModuleModelFactory(MyEarningsModule module, Provider<ShareEarningsModel> modelProvider) {
        // These asserts take effect only with assertions enabled; otherwise nulls are kept and
        // break on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShareEarningsContract.Model get() {
        // The provider runs on each call, so sharing of the model follows that provider's scope. A
        // null from provideModel throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareEarningsContract.Model> create(MyEarningsModule module, Provider<ShareEarningsModel> modelProvider) {
        return new MyEarningsModuleModelFactory(module, modelProvider);
    }
}
