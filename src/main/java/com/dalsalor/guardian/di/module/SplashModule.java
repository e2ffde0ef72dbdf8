/*
 * Binds the UserServiceView given to its constructor and an injected SplashModel, typed as
 * UserServiceModel, so Dagger can hand both to consumers of UserServiceContract2.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.dalsalor.guardian.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies SplashActivity as the view and SplashModel as the model of UserServiceContract2.
 */
@Module
public class SplashModule {
    /**
     * Kept without a null check; SplashModule_ProvideViewFactory throws if it is null when
     * requested.
     */
    private UserServiceContract2.UserServiceView view;

    public SplashModule(UserServiceContract2.UserServiceView view) {
        this.view = view;
    }

    @Provides
    UserServiceContract2.UserServiceView provideView() {
        return this.view;
    }

    @Provides
    UserServiceContract2.UserServiceModel provideModel(SplashModel model) {
        return model;
    }
}
