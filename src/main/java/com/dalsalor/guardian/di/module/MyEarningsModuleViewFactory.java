/*
 * Produces ShareEarningsContract.View2 for Dagger from the view stored in MyEarningsModule; every
 * get() returns that one instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view MyEarningsModule was built with.
 */
public final class MyEarningsModuleViewFactory implements Factory<ShareEarningsContract.View2> {
    private final MyEarningsModule module;

    public MyEarningsModuleViewFactory(MyEarningsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ShareEarningsContract.View2 get() {
        // Goes through provideView2, the module's only view method. A null view throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(
                module.provideView2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareEarningsContract.View2> create(MyEarningsModule module) {
        return new MyEarningsModuleViewFactory(module);
    }
}
