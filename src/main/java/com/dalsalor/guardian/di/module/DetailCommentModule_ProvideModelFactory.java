/*
 * Wraps DetailCommentModule.provideModel as a Dagger Factory: each get() pulls a CommentInfoModel
 * from the provider and returns it through the module as the contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.dalsalor.guardian.mvp.model.CommentInfoModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands the CommentInfoModel from the provider to the module and returns it as the contract model.
 */
public final class DetailCommentModule_ProvideModelFactory implements Factory<GameCommentDetailContract.Model> {
    private final DetailCommentModule module;

    private final Provider<CommentInfoModel> modelProvider;

    public DetailCommentModule_ProvideModelFactory(DetailCommentModule module, Provider<CommentInfoModel> modelProvider) {
        // assert has an effect only when assertions are enabled; otherwise null arguments are
        // stored.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GameCommentDetailContract.Model get() {
        // No caching here: two get() calls query the provider twice and call the module twice. A
        // null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that forwards to the constructor.
     */
    public static Factory<GameCommentDetailContract.Model> create(DetailCommentModule module, Provider<CommentInfoModel> modelProvider) {
        return new DetailCommentModule_ProvideModelFactory(module, modelProvider);
    }
}
