/*
 * Produces ShareUserContract.View2 for Dagger from the view kept in MyUserModule; repeated calls
 * return that same instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view MyUserModule was built with.
 */
public final class MyUserModuleViewFactory implements Factory<ShareUserContract.View2> {
    private final MyUserModule module;

    public MyUserModuleViewFactory(MyUserModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareUserContract.View2 get() {
        // Reads the view through provideView2. A null view throws NullPointerException with the
        // given message rather than being injected.
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareUserContract.View2> create(MyUserModule module) {
        return new MyUserModuleViewFactory(module);
    }
}
