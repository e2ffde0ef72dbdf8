/*
 * Holds the view given at construction and returns it, along with the injected model, under
 * PostSubmitContract's interface types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorCorrectionModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies VipErrorActivity as the view and VipErrorCorrectionModel as the model of PostSubmitContract.
 */
@Module
public class ActivityModule {
    /**
     * Stored as given; the constructor does not check for null.
     */
    private PostSubmitContract.PostSubmitView view;

    public ActivityModule(PostSubmitContract.PostSubmitView view) {
        this.view = view;
    }

    @Provides
    PostSubmitContract.PostSubmitView providePostSubmitView() {
        return this.view;
    }

    @Provides
    PostSubmitContract.PostSubmitModel providePostSubmitModel(VipErrorCorrectionModel model) {
        return model;
    }
}
