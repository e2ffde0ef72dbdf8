/*
 * Implements Factory for WelfareApplyContract's model: the module and a WelfareModel provider are
 * fixed at construction, and each get() takes a model from the provider, runs it through
 * provideWelfareApplyModel and returns it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the WelfareModel from the provider to WelfareApplyDetailActivityModule and returns it as the contract model.
 */
public final class WelfareApplyDetailPresenterModule implements Factory<WelfareApplyContract.WelfareApplyModel> {
    private final WelfareApplyDetailActivityModule module;

    private final Provider<WelfareModel> modelProvider;

    public WelfareApplyDetailPresenterModule(WelfareApplyDetailActivityModule module, Provider<WelfareModel> modelProvider) {
        // Assertions are off unless enabled on the JVM, so a null module or provider may pass here
        // and fail only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelfareApplyContract.WelfareApplyModel get() {
        // Because the module method returns its argument, this check rejects exactly a null from
        // the provider, throwing a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideWelfareApplyModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelfareApplyContract.WelfareApplyModel> provideWelfareApplyModel(WelfareApplyDetailActivityModule module, Provider<WelfareModel> modelProvider) {
        return new WelfareApplyDetailPresenterModule(module, modelProvider);
    }
}
