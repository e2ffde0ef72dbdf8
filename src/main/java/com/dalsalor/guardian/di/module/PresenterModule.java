/*
 * Dagger module that binds FileUploadContract.View to the constructor's view and
 * FileUploadContract.Model to UserIconModel. PresenterFactory reads the model binding.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.dalsalor.guardian.mvp.model.UserIconModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies AccountActivity as the view and UserIconModel as the model of FileUploadContract.
 */
@Module
public class PresenterModule {
    private FileUploadContract.View view;

    public PresenterModule(FileUploadContract.View view) {
        this.view = view;
    }

    @Provides
    FileUploadContract.View provideView() {
        return this.view;
    }

    /**
     * Returns the injected UserIconModel unchanged, typed as the upload contract's model.
     */
    @Provides
    FileUploadContract.Model provideModel(UserIconModel model) {
        return model;
    }
}
