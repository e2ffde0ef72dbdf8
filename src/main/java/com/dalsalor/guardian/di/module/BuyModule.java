/*
 * Stores the view passed in and returns it, together with the injected model, under
 * UserInfoContract's interface types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.dalsalor.guardian.mvp.model.BuyModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies BuyActivity as the view and BuyModel as the model of UserInfoContract.
 */
@Module
public class BuyModule {
    /**
     * Kept as passed, including null.
     */
    private UserInfoContract.UserInfoView view;

    public BuyModule(UserInfoContract.UserInfoView view) {
        this.view = view;
    }

    @Provides
    UserInfoContract.UserInfoView provideView() {
        return this.view;
    }

    @Provides
    UserInfoContract.UserInfoModel provideModel(BuyModel model) {
        return model;
    }
}
