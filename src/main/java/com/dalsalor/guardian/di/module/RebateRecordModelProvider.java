/*
 * Yields RebateRecordContract.Model by taking a RebateRecordModel from modelProvider on every
 * get() and passing it through RebateRecordModule.provideModel, which returns its argument.
 * Whether callers share one model follows whatever the provider does.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the RebateRecordModel from the provider to RebateRecordModule and returns it as the contract model.
 */
public final class RebateRecordModelProvider implements Factory<RebateRecordContract.Model> {
    private final RebateRecordModule module;

    private final Provider<RebateRecordModel> modelProvider;

    public RebateRecordModelProvider(RebateRecordModule module, Provider<RebateRecordModel> modelProvider) {
        // These asserts run only with assertions enabled, so null arguments are otherwise stored
        // and only fail in get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public RebateRecordContract.Model get() {
        // Throws NullPointerException with this message if the provider produced null.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RebateRecordContract.Model> create(RebateRecordModule module, Provider<RebateRecordModel> modelProvider) {
        return new RebateRecordModelProvider(module, modelProvider);
    }
}
