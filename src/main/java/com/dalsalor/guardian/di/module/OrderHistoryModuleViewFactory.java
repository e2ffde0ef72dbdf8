/*
 * Produces OrderHistoryContract.View2 for Dagger from the view held by OrderHistoryModule; every
 * get() returns that single instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class OrderHistoryModuleViewFactory implements Factory<OrderHistoryContract.View2> {
    private final OrderHistoryModule module;

    public OrderHistoryModuleViewFactory(OrderHistoryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderHistoryContract.View2 get() {
        // A module constructed with a null view makes this throw NullPointerException with the
        // message, so null is never injected.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderHistoryContract.View2> create(OrderHistoryModule module) {
        return new OrderHistoryModuleViewFactory(module);
    }
}
