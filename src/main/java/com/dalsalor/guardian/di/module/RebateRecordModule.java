/*
 * Binds the constructor's view and an injected RebateRecordModel to the RebateRecordContract
 * interfaces for Dagger.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.RebateRecordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies RebateRecordFragment as the view and RebateRecordModel as the model of RebateRecordContract.
 */
@Module
public class RebateRecordModule {
    /**
     * Not checked for null on construction; a null surfaces as a NullPointerException from
     * RebateRecordViewProvider.get.
     */
    private RebateRecordContract.View2 view;

    public RebateRecordModule(RebateRecordContract.View2 view) {
        this.view = view;
    }

    @Provides
    RebateRecordContract.View2 provideView2() {
        return this.view;
    }

    @Provides
    RebateRecordContract.Model provideModel(RebateRecordModel model) {
        return model;
    }
}
