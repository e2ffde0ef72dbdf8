/*
 * Stores the view given at construction and offers it, with an injected RechargeRecordModel, as
 * the two StubContract bindings.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.model.RechargeRecordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies RebateListNewActivity as the view and RechargeRecordModel as the model of StubContract.
 */
@Module
public class RebateListNewModule {
    /**
     * Accepted without a null check; RebateListNewViewProvider throws on null when the view is
     * requested.
     */
    private StubContract.View2 view;

    public RebateListNewModule(StubContract.View2 view) {
        this.view = view;
    }

    @Provides
    StubContract.View2 provideView2() {
        return this.view;
    }

    @Provides
    StubContract.Model provideModel(RechargeRecordModel model) {
        return model;
    }
}
