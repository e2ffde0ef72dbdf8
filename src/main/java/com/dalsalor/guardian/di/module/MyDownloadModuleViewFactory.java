/*
 * Produces UserServiceContract.View for Dagger by returning the view MyDownloadModule was
 * constructed with, the same instance on every call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module.
 */
public final class MyDownloadModuleViewFactory implements Factory<UserServiceContract.View> {
    private final MyDownloadModule module;

    public MyDownloadModuleViewFactory(MyDownloadModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserServiceContract.View get() {
        // A null view in the module raises NullPointerException here with the message instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserServiceContract.View> create(MyDownloadModule module) {
        return new MyDownloadModuleViewFactory(module);
    }
}
