/*
 * Dagger Factory for CommentContract2's model. Each get() obtains a CommentModel from the
 * provider, routes it through FragmentModule.provideModel and returns it typed as the contract's
 * model. A null result throws NullPointerException.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.CommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the CommentModel from the provider to the module and returns it as the contract model.
 */
public final class FragmentModule_ProvideModelFactory implements Factory<CommentContract2.Model> {
    private final FragmentModule module;

    private final Provider<CommentModel> modelProvider;

    public FragmentModule_ProvideModelFactory(FragmentModule module, Provider<CommentModel> modelProvider) {
        // Assertions must be enabled for these null checks to run.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentContract2.Model get() {
        // Whether callers share one CommentModel depends on the scope of the provider passed to
        // create(), because it is asked on every get().
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentContract2.Model> create(FragmentModule module, Provider<CommentModel> modelProvider) {
        return new FragmentModule_ProvideModelFactory(module, modelProvider);
    }
}
