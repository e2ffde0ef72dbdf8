/*
 * Implements Factory for WelfareDetailContract's model: the module and a WelfareDetailModel
 * provider are fixed at construction, and each get() takes a model from the provider, runs it
 * through provideWelfareDetailModel and returns it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the WelfareDetailModel from the provider to WelfareDetailActivityModule and returns it as the contract model.
 */
public final class WelfareDetailPresenterModule implements Factory<WelfareDetailContract.WelfareDetailModel> {
    private final WelfareDetailActivityModule module;

    private final Provider<WelfareDetailModel> modelProvider;

    public WelfareDetailPresenterModule(WelfareDetailActivityModule module, Provider<WelfareDetailModel> modelProvider) {
        // Assertions are off unless enabled on the JVM, so a null module or provider may pass here
        // and fail only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelfareDetailContract.WelfareDetailModel get() {
        // Because the module method returns its argument, this check rejects exactly a null from
        // the provider, throwing a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideWelfareDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelfareDetailContract.WelfareDetailModel> provideWelfareDetailModel(WelfareDetailActivityModule module, Provider<WelfareDetailModel> modelProvider) {
        return new WelfareDetailPresenterModule(module, modelProvider);
    }
}
