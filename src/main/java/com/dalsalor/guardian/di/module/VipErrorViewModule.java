/*
 * Implements Factory for the PostSubmitContract view; providePostSubmitView is a static shortcut
 * for the constructor, and get() asks the module anew each time rather than caching.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PostSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view ActivityModule was built with.
 */
public final class VipErrorViewModule implements Factory<PostSubmitContract.PostSubmitView> {
    private final ActivityModule module;

    public VipErrorViewModule(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PostSubmitContract.PostSubmitView get() {
        // A null from the module becomes a NullPointerException carrying this message, so this
        // factory never hands out a null view.
        return Preconditions.checkNotNull(
                module.providePostSubmitView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostSubmitContract.PostSubmitView> providePostSubmitView(ActivityModule module) {
        return new VipErrorViewModule(module);
    }
}
