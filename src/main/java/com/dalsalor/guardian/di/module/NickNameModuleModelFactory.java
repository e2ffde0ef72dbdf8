/*
 * Produces CommandContract.Model for Dagger. Every get() takes a NicknameEditModel from the
 * provider, runs it through NickNameModule.provideModel, and refuses a null result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.NicknameEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the NicknameEditModel from the provider to the module and returns it as the contract model.
 */
public final class NickNameModuleModelFactory implements Factory<CommandContract.Model> {
    private final NickNameModule module;

    private final Provider<NicknameEditModel> modelProvider;

    public NickNameModuleModelFactory(NickNameModule module, Provider<NicknameEditModel> modelProvider) {
        // Checked only with assertions enabled; otherwise a null module or provider is kept and
        // breaks on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommandContract.Model get() {
        // The provider is invoked per call, so instance sharing follows its scope. A null from
        // provideModel throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommandContract.Model> create(NickNameModule module, Provider<NicknameEditModel> modelProvider) {
        return new NickNameModuleModelFactory(module, modelProvider);
    }
}
