package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.ShareModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies HotCommentsFragment and HotCommentsActivity as the view and ShareModel as the model of HotCommentContract.
 */
@Module
public class HotCommentsModule {
    private HotCommentContract.View view;

    /**
     * A null view is accepted here and only fails later, when a factory's get() checks what
     * provideView returns.
     */
    public HotCommentsModule(HotCommentContract.View view) {
        this.view = view;
    }

    @Provides
    HotCommentContract.View provideView() {
        return this.view;
    }

    @Provides
    HotCommentContract.Model provideModel(ShareModel model) {
        return model;
    }
}
