/*
 * Implements Factory for the PostSubmitContract model: it keeps an ActivityModule and a
 * VipErrorCorrectionModel provider, and each get() obtains a model, passes it to
 * providePostSubmitModel and returns the result, rejecting null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorCorrectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the VipErrorCorrectionModel from the provider to ActivityModule and returns it as the contract model.
 */
public final class VipErrorPresenterModule implements Factory<PostSubmitContract.PostSubmitModel> {
    private final ActivityModule module;

    private final Provider<VipErrorCorrectionModel> modelProvider;

    public VipErrorPresenterModule(ActivityModule module, Provider<VipErrorCorrectionModel> modelProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and the error appears at the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public PostSubmitContract.PostSubmitModel get() {
        return Preconditions.checkNotNull(
                module.providePostSubmitModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point equivalent to the constructor, named after the module method it wraps.
     */
    public static Factory<PostSubmitContract.PostSubmitModel> providePostSubmitModel(ActivityModule module, Provider<VipErrorCorrectionModel> modelProvider) {
        return new VipErrorPresenterModule(module, modelProvider);
    }
}
