package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.GoodsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GoodsFragment as the view and GoodsModel as the model of GoodsContract2.
 */
@Module
public class GoodsModule {
    private GoodsContract2.View2 view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public GoodsModule(GoodsContract2.View2 view) {
        this.view = view;
    }

    @Provides
    GoodsContract2.View2 provideView() {
        return this.view;
    }

    @Provides
    GoodsContract2.Model provideModel(GoodsModel model) {
        return model;
    }
}
