/*
 * Dagger module that stores a UserAwardContract view and binds it, along with the graph-supplied
 * PasswordModel, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ForgetPwdActivity as the view and PasswordModel as the model of UserAwardContract.
 */
@Module
public class ForgetPwdModule {
    private UserAwardContract.UserAwardView view;

    public ForgetPwdModule(UserAwardContract.UserAwardView view) {
        this.view = view;
    }

    /**
     * Package-private; ForgetPwdModuleViewFactory in this package wraps this call with a null
     * check.
     */
    @Provides
    UserAwardContract.UserAwardView provideView() {
        return this.view;
    }

    @Provides
    UserAwardContract.UserAwardModel provideModel(PasswordModel model) {
        return model;
    }
}
