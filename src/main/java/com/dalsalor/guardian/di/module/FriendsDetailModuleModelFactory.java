/*
 * Holds a static create() that builds a lambda Factory for ForumDetailContract's model: each get()
 * takes a ForumModel from the provider and returns FriendsDetailModule.provideModel of it,
 * throwing on null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.dalsalor.guardian.mvp.model.ForumModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * FriendsDetailModule's contract model: the ForumModel from the provider.
 */
public final class FriendsDetailModuleModelFactory {
    /**
     * Private, so the class is not instantiated from outside.
     */
    private FriendsDetailModuleModelFactory() {
    }

    public static Factory<ForumDetailContract.ForumDetailModel> create(FriendsDetailModule module, Provider<ForumModel> model) {
        // Module and provider are captured without checks, so a null either one only throws when
        // get() runs.
        return () -> Preconditions.checkNotNull(module.provideModel(model.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
