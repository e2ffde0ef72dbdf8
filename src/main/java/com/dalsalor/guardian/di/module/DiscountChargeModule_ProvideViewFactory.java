/*
 * Adapts a DiscountChargeModule to Dagger's Factory interface, so that each get() asks the module
 * for its view again and refuses a null result.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the module was built with.
 */
public final class DiscountChargeModule_ProvideViewFactory implements Factory<ChargeAccountContract.ChargeAccountView> {
    private final DiscountChargeModule module;

    public DiscountChargeModule_ProvideViewFactory(DiscountChargeModule module) {
        // This check runs only when the JVM has assertions enabled; otherwise a null module is
        // first noticed when get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public ChargeAccountContract.ChargeAccountView get() {
        // If provideView() yields null, Preconditions throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargeAccountContract.ChargeAccountView> create(DiscountChargeModule module) {
        return new DiscountChargeModule_ProvideViewFactory(module);
    }
}
