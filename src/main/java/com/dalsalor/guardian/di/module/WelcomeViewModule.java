/*
 * Stores one WelcomeActivityModule; get() reads provideBlankView afresh on each call, and the
 * static provideBlankView is a plain constructor shortcut, so the factory adds only the null
 * check.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the welcome screen's view binding: returns the view WelcomeActivityModule was built
 * with.
 */
public final class WelcomeViewModule implements Factory<BlankContract2.BlankView> {
    private final WelcomeActivityModule module;

    public WelcomeViewModule(WelcomeActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BlankContract2.BlankView get() {
        // A module built with a null view makes this throw a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideBlankView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlankContract2.BlankView> provideBlankView(WelcomeActivityModule module) {
        return new WelcomeViewModule(module);
    }
}
