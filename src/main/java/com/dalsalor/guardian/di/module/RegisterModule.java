/*
 * Provides the QuickLoginContract view passed to its constructor, and an injected LoginModel2 as
 * the contract's model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies RegisterActivity as the view and LoginModel2 as the model of QuickLoginContract.
 */
@Module
public class RegisterModule {
    /**
     * No null check here; RegisterViewProvider throws when asked for a null view.
     */
    private QuickLoginContract.View view;

    public RegisterModule(QuickLoginContract.View view) {
        this.view = view;
    }

    @Provides
    QuickLoginContract.View provideView() {
        return this.view;
    }

    @Provides
    QuickLoginContract.Model provideModel(LoginModel2 model) {
        return model;
    }
}
