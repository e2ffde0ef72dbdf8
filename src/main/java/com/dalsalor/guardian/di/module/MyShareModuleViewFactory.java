/*
 * Produces SubmitContract.View2 for Dagger by returning the view held in MyShareModule, the same
 * object on every call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view MyShareModule was built with.
 */
public final class MyShareModuleViewFactory implements Factory<SubmitContract.View2> {
    private final MyShareModule module;

    public MyShareModuleViewFactory(MyShareModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SubmitContract.View2 get() {
        // Uses the module's provideView2. A module built with a null view throws
        // NullPointerException here with the message.
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SubmitContract.View2> create(MyShareModule module) {
        return new MyShareModuleViewFactory(module);
    }
}
