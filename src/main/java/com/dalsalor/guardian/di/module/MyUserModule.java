/*
 * Dagger module that binds ShareUserContract.View2 to the view passed at construction and
 * ShareUserContract.Model to ShareRegistModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.ShareRegistModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyUserFragment as the view and ShareRegistModel as the model of ShareUserContract.
 */
@Module
public class MyUserModule {
    private ShareUserContract.View2 view;

    public MyUserModule(ShareUserContract.View2 view) {
        this.view = view;
    }

    /**
     * MyUserModuleViewFactory calls this method as provideView2, so a rename must change both
     * places.
     */
    @Provides
    ShareUserContract.View2 provideView2() {
        return this.view;
    }

    /**
     * Hands back the injected ShareRegistModel unchanged under the contract interface.
     */
    @Provides
    ShareUserContract.Model provideModel(ShareRegistModel model) {
        return model;
    }
}
