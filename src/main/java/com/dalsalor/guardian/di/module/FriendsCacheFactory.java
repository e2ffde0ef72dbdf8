package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * FriendsModule's FriendContract view: the feed tab the module was built with.
 */
public final class FriendsCacheFactory {
    private FriendsCacheFactory() {
    }

    /**
     * The lambda captures the module without checking it. A null module, or one built with the
     * list-view constructor, throws NullPointerException when get() runs.
     */
    public static Factory<FriendContract.View2> create(FriendsModule module) {
        return () -> Preconditions.checkNotNull(module.provideFeedView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
