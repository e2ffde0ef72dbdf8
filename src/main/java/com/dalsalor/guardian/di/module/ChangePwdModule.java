/*
 * Stores the view it was built with and returns it, along with the injected PasswordModel2, under
 * ActionContract's types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.PasswordModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ChangeLoginPwdActivity as the view and PasswordModel2 as the model of ActionContract.
 */
@Module
public class ChangePwdModule {
    /**
     * Stored without a null check.
     */
    private ActionContract.ActionView view;

    public ChangePwdModule(ActionContract.ActionView view) {
        this.view = view;
    }

    @Provides
    public ActionContract.ActionView provideView() {
        return this.view;
    }

    @Provides
    public ActionContract.ActionModel provideModel(PasswordModel2 model) {
        return model;
    }
}
