/*
 * Holds the view given at construction and returns it, and the injected AccountModel, under
 * ChargeAccountContract's interface types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.model.AccountModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies DiscountChargeFragment as the view and AccountModel as the model of ChargeAccountContract.
 */
@Module
public class DiscountChargeModule {
    /**
     * Stored without a null check.
     */
    private ChargeAccountContract.ChargeAccountView view;

    public DiscountChargeModule(ChargeAccountContract.ChargeAccountView view) {
        this.view = view;
    }

    @Provides
    ChargeAccountContract.ChargeAccountView provideView() {
        return this.view;
    }

    @Provides
    ChargeAccountContract.ChargeAccountModel provideModel(AccountModel model) {
        return model;
    }
}
