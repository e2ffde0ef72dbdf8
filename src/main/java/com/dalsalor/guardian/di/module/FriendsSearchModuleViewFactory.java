/*
 * Static create() returns a lambda Factory giving FriendsSearchModule's FriendsFeedContract view
 * on each get(), throwing if null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FriendsSearchModule's contract view: the one the module was built with.
 */
public final class FriendsSearchModuleViewFactory {
    private FriendsSearchModuleViewFactory() {
    }

    public static Factory<FriendsFeedContract.FriendsFeedView> create(FriendsSearchModule module) {
        // A null module passed to create() is only noticed here, as a NullPointerException.
        return () -> Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
