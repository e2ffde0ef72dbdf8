/*
 * Binds WelfareApplyContract for injection: the view is fixed when the module is constructed, so
 * one module serves one view, and the model binding only narrows the injected WelfareModel to the
 * contract interface.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.WelfareModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies WelfareApplyDetailActivity as the view and WelfareModel as the model of WelfareApplyContract.
 */
@Module
public class WelfareApplyDetailActivityModule {
    private WelfareApplyContract.WelfareApplyView view;

    public WelfareApplyDetailActivityModule(WelfareApplyContract.WelfareApplyView view) {
        this.view = view;
    }

    @Provides
    WelfareApplyContract.WelfareApplyView provideWelfareApplyView() {
        return this.view;
    }

    @Provides
    WelfareApplyContract.WelfareApplyModel provideWelfareApplyModel(WelfareModel model) {
        return model;
    }
}
