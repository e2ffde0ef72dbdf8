/*
 * Static create() returns a lambda Factory that yields FriendsDetailModule's ForumDetailContract
 * view on each get(), rejecting null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForumDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FriendsDetailModule's contract view: the one the module was built with.
 */
public final class FriendsDetailModuleViewFactory {
    private FriendsDetailModuleViewFactory() {
    }

    public static Factory<ForumDetailContract.ForumDetailView> create(FriendsDetailModule module) {
        // Each create() call returns a new lambda; a null module fails only inside get().
        return () -> Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
