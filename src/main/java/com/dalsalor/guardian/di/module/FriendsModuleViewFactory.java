/*
 * Static create() returns a lambda Factory yielding FriendsModule's FriendsListContract view on
 * each get(), and rejecting null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FriendsModule's FriendsListContract view: the one the module was built with.
 */
public final class FriendsModuleViewFactory {
    private FriendsModuleViewFactory() {
    }

    public static Factory<FriendsListContract.FriendsListView> create(FriendsModule module) {
        // Throws whenever the module was built with the FriendContract constructor, since listView
        // stays null then.
        return () -> Preconditions.checkNotNull(module.provideListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
