/*
 * Binds WithdrawalsListContract for injection; the view is fixed by the constructor, so one module
 * serves one view, while the model binding narrows the injected WithdrawalListModel to the
 * contract interface without changing it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalListModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies WithdrawalsRecordActivity as the view and WithdrawalListModel as the model of WithdrawalsListContract.
 */
@Module
public class WithdrawalsRecordModule {
    private WithdrawalsListContract.WithdrawalsListView view;

    public WithdrawalsRecordModule(WithdrawalsListContract.WithdrawalsListView view) {
        this.view = view;
    }

    @Provides
    WithdrawalsListContract.WithdrawalsListView provideWithdrawalsListView() {
        return this.view;
    }

    @Provides
    WithdrawalsListContract.WithdrawalsListModel provideWithdrawalsListModel(WithdrawalListModel model) {
        return model;
    }
}
