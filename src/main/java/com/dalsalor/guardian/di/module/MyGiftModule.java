/*
 * Dagger module that binds MyGiftContract.View2 to the view given at construction and
 * MyGiftContract.Model to GameGiftModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.GameGiftModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyGiftActivity as the view and GameGiftModel as the model of MyGiftContract.
 */
@Module
public class MyGiftModule {
    private MyGiftContract.View2 view;

    public MyGiftModule(MyGiftContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MyGiftContract.View2 provideView() {
        return this.view;
    }

    /**
     * Passes the injected GameGiftModel through unchanged, so callers see only the contract
     * interface.
     */
    @Provides
    public MyGiftContract.Model provideModel(GameGiftModel model) {
        return model;
    }
}
