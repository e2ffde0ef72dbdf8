/*
 * Binds AccountBindContract for injection; the view is the constructor argument, so each view
 * instance needs its own module, and the model binding returns the injected WithdrawalModel
 * unchanged under the contract interface.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.WithdrawalModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies WithdrawalsActivity as the view and WithdrawalModel as the model of AccountBindContract.
 */
@Module
public class WithdrawalsModule {
    private AccountBindContract.AccountBindView view;

    public WithdrawalsModule(AccountBindContract.AccountBindView view) {
        this.view = view;
    }

    @Provides
    AccountBindContract.AccountBindView provideAccountBindView() {
        return this.view;
    }

    @Provides
    AccountBindContract.AccountBindModel provideAccountBindModel(WithdrawalModel model) {
        return model;
    }
}
