/*
 * Exposes the view passed to its constructor and the injected RebateListModel as
 * RebateListContract bindings for Dagger.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies RebateListActivity as the view and RebateListModel as the model of RebateListContract.
 */
@Module
public class RebateListModule {
    private RebateListContract.View2 view;

    public RebateListModule(RebateListContract.View2 view) {
        this.view = view;
    }

    @Provides
    RebateListContract.View2 provideView2() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; the method only binds the concrete model under the contract
     * interface.
     */
    @Provides
    RebateListContract.Model provideModel(RebateListModel model) {
        return model;
    }
}
