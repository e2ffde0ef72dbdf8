/*
 * Despite its name, supplies HotCommentContract.Model. Each get() takes a ShareModel from the
 * provider and passes it through HotCommentsModule.provideModel, which returns it unchanged, so
 * callers receive the provider's instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.ShareModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the ShareModel from the provider to the module and returns it as the contract model.
 */
public final class HotCommentsViewModule implements Factory<HotCommentContract.Model> {
    private final HotCommentsModule module;

    private final Provider<ShareModel> modelProvider;

    public HotCommentsViewModule(HotCommentsModule module, Provider<ShareModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HotCommentContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Sharing
        // across calls follows the ShareModel binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<HotCommentContract.Model> create(HotCommentsModule module, Provider<ShareModel> modelProvider) {
        return new HotCommentsViewModule(module, modelProvider);
    }
}
