/*
 * Supplies MessageCenterContract.View for injection. It returns the view MessageCenterModule
 * stored at construction, so every get() on one module returns the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class MessageCenterModule_ProvideViewFactory implements Factory<MessageCenterContract.View> {
    private final MessageCenterModule module;

    public MessageCenterModule_ProvideViewFactory(MessageCenterModule module) {
        // Stored without a null check; a null module only fails once get() calls provideView on
        // it.
        this.module = module;
    }

    @Override
    public MessageCenterContract.View get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<MessageCenterContract.View> create(MessageCenterModule module) {
        return new MessageCenterModule_ProvideViewFactory(module);
    }
}
