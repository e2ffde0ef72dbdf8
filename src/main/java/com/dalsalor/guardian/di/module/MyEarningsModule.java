/*
 * Dagger module that binds ShareEarningsContract.View2 to its constructor's view and
 * ShareEarningsContract.Model to ShareEarningsModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.ShareEarningsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyEarningsFragment as the view and ShareEarningsModel as the model of ShareEarningsContract.
 */
@Module
public class MyEarningsModule {
    private ShareEarningsContract.View2 view;

    public MyEarningsModule(ShareEarningsContract.View2 view) {
        this.view = view;
    }

    /**
     * MyEarningsModuleViewFactory calls this method by the name provideView2, so a rename must be
     * made in both places.
     */
    @Provides
    ShareEarningsContract.View2 provideView2() {
        return this.view;
    }

    /**
     * Returns the injected ShareEarningsModel unchanged, typed as the contract's model.
     */
    @Provides
    ShareEarningsContract.Model provideModel(ShareEarningsModel model) {
        return model;
    }
}
