/*
 * Dagger Factory that returns FragmentModule's stored CommentContract2 view on each get() and
 * throws if that view is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class FragmentModule_ProvideViewFactory implements Factory<CommentContract2.View2> {
    private final FragmentModule module;

    public FragmentModule_ProvideViewFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentContract2.View2 get() {
        // Every call reads the same module field, so all callers receive the instance the module
        // was built with.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentContract2.View2> create(FragmentModule module) {
        return new FragmentModule_ProvideViewFactory(module);
    }
}
