/*
 * Produces CommandContract.View for Dagger by returning the view stored in NickNameModule, the
 * same object on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class NickNameModuleViewFactory implements Factory<CommandContract.View> {
    private final NickNameModule module;

    public NickNameModuleViewFactory(NickNameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommandContract.View get() {
        // If the module holds a null view, this throws NullPointerException with the message
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommandContract.View> create(NickNameModule module) {
        return new NickNameModuleViewFactory(module);
    }
}
