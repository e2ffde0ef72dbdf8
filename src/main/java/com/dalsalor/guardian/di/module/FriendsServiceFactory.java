/*
 * Static create() builds a lambda Factory for FriendContract's model: each get() pulls a
 * ForumModel2 from the provider and returns FriendsModule.provideFeedModel of it, throwing on
 * null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.ForumModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * FriendsModule's FriendContract model: the ForumModel2 from the provider.
 */
public final class FriendsServiceFactory {
    private FriendsServiceFactory() {
    }

    public static Factory<FriendContract.Model> create(FriendsModule module, Provider<ForumModel2> model) {
        // It works whichever FriendsModule constructor was used, since provideFeedModel ignores
        // the view fields.
        return () -> Preconditions.checkNotNull(module.provideFeedModel(model.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
