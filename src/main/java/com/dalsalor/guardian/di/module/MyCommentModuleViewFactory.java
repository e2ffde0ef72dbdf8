/*
 * Supplies MessageContract.View2 for Dagger by returning the view stored in MyCommentModule;
 * repeated calls yield the same object.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class MyCommentModuleViewFactory implements Factory<MessageContract.View2> {
    private final MyCommentModule module;

    public MyCommentModuleViewFactory(MyCommentModule module) {
        this.module = module;
    }

    @Override
    public MessageContract.View2 get() {
        // A module built with a null view makes this throw NullPointerException with the message,
        // so null never reaches an injection site.
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContract.View2> create(MyCommentModule module) {
        return new MyCommentModuleViewFactory(module);
    }
}
