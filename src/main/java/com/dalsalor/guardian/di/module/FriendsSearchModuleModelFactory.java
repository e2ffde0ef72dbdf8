/*
 * Static create() returns a lambda Factory for FriendsFeedContract's model: every get() takes a
 * FriendsModel from the provider and returns FriendsSearchModule.provideModel of it, or throws on
 * null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.dalsalor.guardian.mvp.model.FriendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * FriendsSearchModule's contract model: the FriendsModel from the provider.
 */
public final class FriendsSearchModuleModelFactory {
    private FriendsSearchModuleModelFactory() {
    }

    public static Factory<FriendsFeedContract.FriendsFeedModel> create(FriendsSearchModule module, Provider<FriendsModel> model) {
        // The provider is asked on every get(), so reuse of one FriendsModel depends on its scope.
        return () -> Preconditions.checkNotNull(module.provideModel(model.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
