/*
 * Wraps CommitRebateModule.provideModel as a Dagger Factory: each get() takes a WelfareModel2 from
 * the provider and returns it through the module as a WelfareValidateContract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.WelfareModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the WelfareModel2 from the provider to CommitRebateModule and returns it as the contract model.
 */
public final class CommitRebateModelProvideFactory implements Factory<WelfareValidateContract.Model> {
    private final CommitRebateModule module;

    private final Provider<WelfareModel2> modelProvider;

    public CommitRebateModelProvideFactory(CommitRebateModule module, Provider<WelfareModel2> modelProvider) {
        // The assert statements only act when assertions are enabled; otherwise a null goes
        // unnoticed until get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelfareValidateContract.Model get() {
        // Each call asks the provider and the module again, with no caching. A null result throws
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator equivalent to calling the constructor directly.
     */
    public static Factory<WelfareValidateContract.Model> create(CommitRebateModule module, Provider<WelfareModel2> modelProvider) {
        return new CommitRebateModelProvideFactory(module, modelProvider);
    }
}
