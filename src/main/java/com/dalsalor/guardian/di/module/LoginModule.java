package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies LoginActivity as the view and LoginModel as the model of LoginContract.
 */
@Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return this.view;
    }

    @Provides
    LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
