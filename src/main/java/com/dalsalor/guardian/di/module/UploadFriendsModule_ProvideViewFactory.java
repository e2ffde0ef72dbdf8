/*
 * The static create captures the module in a lambda Factory; each get() reads the module's view
 * again and throws a NullPointerException with the message shown if that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendPublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * UploadFriendsModule's contract view: the one the module was built with.
 */
public final class UploadFriendsModule_ProvideViewFactory {
    private UploadFriendsModule_ProvideViewFactory() {
    }

    public static Factory<FriendPublishContract.FriendPublishView> create(UploadFriendsModule module) {
        return () -> Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
