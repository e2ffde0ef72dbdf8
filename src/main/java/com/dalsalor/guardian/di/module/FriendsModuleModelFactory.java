/*
 * Static create() builds a lambda Factory for FriendsListContract's model: each get() takes a
 * GameTypeModel from the provider and returns provideListModel of it, throwing on null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.GameTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * FriendsModule's FriendsListContract model: the GameTypeModel from the provider.
 */
public final class FriendsModuleModelFactory {
    private FriendsModuleModelFactory() {
    }

    public static Factory<FriendsListContract.FriendsListModel> create(FriendsModule module, Provider<GameTypeModel> model) {
        // This works even for a module built with the feed view, because provideListModel does not
        // read either view field.
        return () -> Preconditions.checkNotNull(module.provideListModel(model.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
