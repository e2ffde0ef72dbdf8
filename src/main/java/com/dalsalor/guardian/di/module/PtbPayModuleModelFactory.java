/*
 * Produces WechatPayContract.Model by pulling a RechargeModel from modelProvider and passing it
 * through PtbPayModule.provideModel, which returns that same object. Each get() repeats both
 * steps, so whether callers share one model depends on the provider.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.RechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the RechargeModel from the provider to the module and returns it as the contract model.
 */
public final class PtbPayModuleModelFactory implements Factory<WechatPayContract.Model> {
    private final PtbPayModule module;

    private final Provider<RechargeModel> modelProvider;

    public PtbPayModuleModelFactory(PtbPayModule module, Provider<RechargeModel> modelProvider) {
        assert module != null;
        this.module = module;
        // As with the module check above, this assert is skipped unless assertions are enabled.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WechatPayContract.Model get() {
        // A null from the provider comes back unchanged from provideModel and is turned into a
        // NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WechatPayContract.Model> create(PtbPayModule module, Provider<RechargeModel> modelProvider) {
        return new PtbPayModuleModelFactory(module, modelProvider);
    }
}
