/*
 * Despite its name, supplies HotCommentContract.View, not a model. It returns the view
 * HotCommentsModule stored at construction, so one module yields one instance on every get().
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class HotCommentsModelModule implements Factory<HotCommentContract.View> {
    private final HotCommentsModule module;

    public HotCommentsModelModule(HotCommentsModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public HotCommentContract.View get() {
        // A module built with a null view makes every call throw NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<HotCommentContract.View> create(HotCommentsModule module) {
        return new HotCommentsModelModule(module);
    }
}
