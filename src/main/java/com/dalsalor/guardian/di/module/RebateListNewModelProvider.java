/*
 * Supplies StubContract.Model: each get() fetches a RechargeRecordModel from modelProvider, passes
 * it through RebateListNewModule.provideModel, which returns it as is, and checks the result is
 * not null. The module and provider are held for the factory's lifetime.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.model.RechargeRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the RechargeRecordModel from the provider to RebateListNewModule and returns it as the contract model.
 */
public final class RebateListNewModelProvider implements Factory<StubContract.Model> {
    private final RebateListNewModule module;

    private final Provider<RechargeRecordModel> modelProvider;

    public RebateListNewModelProvider(RebateListNewModule module, Provider<RechargeRecordModel> modelProvider) {
        // Effective only with assertions enabled; otherwise nulls surface in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public StubContract.Model get() {
        // A null from the provider reaches here unchanged and becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StubContract.Model> create(RebateListNewModule module, Provider<RechargeRecordModel> modelProvider) {
        return new RebateListNewModelProvider(module, modelProvider);
    }
}
