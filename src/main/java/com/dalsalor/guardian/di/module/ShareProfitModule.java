/*
 * Exposes the ShareProfitView passed at construction and an injected ShareProfitModel, typed as
 * the contract's model, as Dagger bindings. ShareProfitModule_ProvideViewFactory and
 * ShareProfitModule_ProvideModelFactory call these methods by their current names, so renaming one
 * means updating those factories.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.ShareProfitModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ShareProfitActivity as the view and ShareProfitModel as the model of ShareProfitContract.
 */
@Module
public class ShareProfitModule {
    /**
     * No null check; a null view passes until it is requested.
     */
    private ShareProfitContract.ShareProfitView view;

    public ShareProfitModule(ShareProfitContract.ShareProfitView view) {
        this.view = view;
    }

    @Provides
    ShareProfitContract.ShareProfitView provideShareProfitView() {
        return this.view;
    }

    @Provides
    ShareProfitContract.ShareProfitModel provideShareProfitModel(ShareProfitModel model) {
        return model;
    }
}
