/*
 * Binds WelfareDetailContract for injection; the view can only come from the constructor argument,
 * so each view instance needs its own module, while the model binding returns the injected
 * WelfareDetailModel unchanged under the contract interface.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.WelfareDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies WelfareDetailActivity as the view and WelfareDetailModel as the model of WelfareDetailContract.
 */
@Module
public class WelfareDetailActivityModule {
    private WelfareDetailContract.WelfareDetailView view;

    public WelfareDetailActivityModule(WelfareDetailContract.WelfareDetailView view) {
        this.view = view;
    }

    @Provides
    WelfareDetailContract.WelfareDetailView provideWelfareDetailView() {
        return this.view;
    }

    @Provides
    WelfareDetailContract.WelfareDetailModel provideWelfareDetailModel(WelfareDetailModel model) {
        return model;
    }
}
