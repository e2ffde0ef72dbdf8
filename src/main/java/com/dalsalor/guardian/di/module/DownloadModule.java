/*
 * Dagger module that keeps the view given to its constructor and binds that view, plus the
 * UserModel the graph supplies, to SpareContract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.dalsalor.guardian.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ChargeFragment as the view and UserModel as the model of SpareContract.
 */
@Module
public class DownloadModule {
    /**
     * Not final and not null-checked, so a null view is stored and returned as is.
     */
    private SpareContract.SpareView view;

    public DownloadModule(SpareContract.SpareView view) {
        this.view = view;
    }

    @Provides
    public SpareContract.SpareView provideView() {
        return this.view;
    }

    @Provides
    public SpareContract.SpareModel provideModel(UserModel model) {
        return model;
    }
}
