/*
 * Wraps GiftModule.provideView in a Dagger Factory for GameCommentListContract.View; get()
 * forwards to the module on every call and throws if it yields null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class ProvideIViewFactory implements Factory<GameCommentListContract.View> {
    private final GiftModule module;

    public ProvideIViewFactory(GiftModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GameCommentListContract.View get() {
        // Preconditions.checkNotNull throws NullPointerException with the message when provideView
        // returns null, so a missing view shows up at injection time.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCommentListContract.View> create(GiftModule module) {
        return new ProvideIViewFactory(module);
    }
}
