package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.PlaceholderModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GoodsInfoFragment as the view and PlaceholderModel as the model of EmptyContract.
 */
@Module
public class GoodsInfoModule {
    private EmptyContract.View2 view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public GoodsInfoModule(EmptyContract.View2 view) {
        this.view = view;
    }

    @Provides
    EmptyContract.View2 provideView() {
        return this.view;
    }

    @Provides
    EmptyContract.Model provideModel(PlaceholderModel model) {
        return model;
    }
}
