/*
 * Dagger module that binds UserServiceContract.View to the constructor's view and
 * UserServiceContract.Model to UserServiceModel. The two MyDownloadModule factories below read
 * these bindings.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyDownloadActivity as the view and UserServiceModel as the model of UserServiceContract.
 */
@Module
public class MyDownloadModule {
    private UserServiceContract.View view;

    public MyDownloadModule(UserServiceContract.View view) {
        this.view = view;
    }

    @Provides
    UserServiceContract.View provideView() {
        return this.view;
    }

    /**
     * Passes the injected UserServiceModel straight through, exposing it only as the contract
     * interface.
     */
    @Provides
    UserServiceContract.Model provideModel(UserServiceModel model) {
        return model;
    }
}
