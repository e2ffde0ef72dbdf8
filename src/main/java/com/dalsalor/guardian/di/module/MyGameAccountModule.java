/*
 * Dagger module that binds MyAccountContract.View2 to its constructor's view and
 * MyAccountContract.Model to MyAccountModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.MyAccountModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyGameAccountActivity as the view and MyAccountModel as the model of MyAccountContract.
 */
@Module
public class MyGameAccountModule {
    private MyAccountContract.View2 view;

    public MyGameAccountModule(MyAccountContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MyAccountContract.View2 provideView() {
        return this.view;
    }

    /**
     * The component must be able to build MyAccountModel; this method only re-exposes that
     * instance under the contract interface.
     */
    @Provides
    public MyAccountContract.Model provideModel(MyAccountModel model) {
        return model;
    }
}
