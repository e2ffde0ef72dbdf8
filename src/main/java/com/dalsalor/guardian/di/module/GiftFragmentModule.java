package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.dalsalor.guardian.mvp.model.GiftModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GiftFragment as the view and GiftModel as the model of GiftContract.
 */
@Module
public class GiftFragmentModule {
    private GiftContract.View2 view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public GiftFragmentModule(GiftContract.View2 view) {
        this.view = view;
    }

    @Provides
    GiftContract.View2 provideView() {
        return this.view;
    }

    @Provides
    GiftContract.Model provideModel(GiftModel model) {
        return model;
    }
}
