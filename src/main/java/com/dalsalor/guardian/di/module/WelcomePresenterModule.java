/*
 * Each get() pulls a PayRecordModel from the provider, routes it through the module and returns it
 * as BlankContract2's model; the constructor and the static provideBlankModel only store their
 * arguments.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.dalsalor.guardian.mvp.model.PayRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the welcome screen's model binding: passes the PayRecordModel through
 * WelcomeActivityModule.provideBlankModel.
 */
public final class WelcomePresenterModule implements Factory<BlankContract2.BlankModel> {
    private final WelcomeActivityModule module;

    private final Provider<PayRecordModel> modelProvider;

    public WelcomePresenterModule(WelcomeActivityModule module, Provider<PayRecordModel> modelProvider) {
        // These asserts fire only with assertions enabled; without them a null argument is kept
        // and fails at the first get() instead.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public BlankContract2.BlankModel get() {
        // Since provideBlankModel returns its argument, this check trips only when the provider
        // itself yields null.
        return Preconditions.checkNotNull(
                module.provideBlankModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlankContract2.BlankModel> provideBlankModel(WelcomeActivityModule module, Provider<PayRecordModel> modelProvider) {
        return new WelcomePresenterModule(module, modelProvider);
    }
}
