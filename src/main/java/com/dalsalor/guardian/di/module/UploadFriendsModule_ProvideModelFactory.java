/*
 * The static create returns a lambda Factory; nothing runs until get(), which pulls a value from
 * the provider, passes it through provideModel and rejects a null result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * UploadFriendsModule's contract model: the UploadFriendsModel from the provider.
 */
public final class UploadFriendsModule_ProvideModelFactory {
    /**
     * The private constructor keeps the class a holder for create alone; it is never instantiated.
     */
    private UploadFriendsModule_ProvideModelFactory() {
    }

    public static Factory<FriendPublishContract.FriendPublishModel> create(UploadFriendsModule module, Provider<UploadFriendsModel> model) {
        return () -> Preconditions.checkNotNull(module.provideModel(model.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
