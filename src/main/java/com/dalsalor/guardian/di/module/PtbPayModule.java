/*
 * Holds one view handed in at construction and exposes it as a Dagger binding, along with a
 * RechargeModel bound as WechatPayContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.RechargeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies PtbPayActivity as the view and RechargeModel as the model of WechatPayContract.
 */
@Module
public class PtbPayModule {
    /**
     * Not checked for null here; a null view passes until PtbPayModuleViewFactory rejects it.
     */
    private WechatPayContract.View2 view;

    public PtbPayModule(WechatPayContract.View2 view) {
        this.view = view;
    }

    @Provides
    WechatPayContract.View2 provideView() {
        return this.view;
    }

    @Provides
    WechatPayContract.Model provideModel(RechargeModel model) {
        return model;
    }
}
