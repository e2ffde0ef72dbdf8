/*
 * Binds the FeedbackView passed to its constructor and an injected SetPayPwdModel, typed as
 * FeedbackModel, for Dagger; both methods are public, so code outside the package can call them.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.model.SetPayPwdModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies SetPayPwdActivity as the view and SetPayPwdModel as the model of FeedbackContract.
 */
@Module
public class SetPayPwdModule {
    /**
     * Stored as given, with no null check.
     */
    private FeedbackContract.FeedbackView view;

    public SetPayPwdModule(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    @Provides
    public FeedbackContract.FeedbackView provideView() {
        return this.view;
    }

    @Provides
    public FeedbackContract.FeedbackModel provideModel(SetPayPwdModel model) {
        return model;
    }
}
