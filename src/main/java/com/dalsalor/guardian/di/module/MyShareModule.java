package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.ShareLinkModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyShareActivity as the view and ShareLinkModel as the model of SubmitContract.
 */
@Module
public class MyShareModule {
    /**
     * Set only by the constructor and never checked, so a null view throws later in
     * MyShareModuleViewFactory.get().
     */
    private SubmitContract.View2 view;

    public MyShareModule(SubmitContract.View2 view) {
        this.view = view;
    }

    @Provides
    SubmitContract.View2 provideView2() {
        return this.view;
    }

    @Provides
    SubmitContract.Model provideModel(ShareLinkModel model) {
        return model;
    }
}
