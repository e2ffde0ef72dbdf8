package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FileUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view side of PresenterModule for DaggerAccountComponent: a factory returning the
 * AccountActivity the module was built with.
 */
public final class AccountViewModule implements Factory<FileUploadContract.View> {
    private final PresenterModule module;

    private AccountViewModule(PresenterModule module) {
        this.module = module;
    }

    @Override
    public FileUploadContract.View get() {
        // This asks the module again on every get(). A null view throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so this is the only way in; a null module fails here with
     * NullPointerException.
     */
    public static Factory<FileUploadContract.View> provideView(PresenterModule module) {
        return new AccountViewModule(Preconditions.checkNotNull(module));
    }
}
