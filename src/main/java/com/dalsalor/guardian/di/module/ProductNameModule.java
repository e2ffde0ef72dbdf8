/*
 * Dagger module that binds GoodsContract.View2 to its constructor's view and GoodsContract.Model
 * to GoodsDetailModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ProductNameActivity as the view and GoodsDetailModel as the model of GoodsContract.
 */
@Module
public class ProductNameModule {
    private GoodsContract.View2 view;

    public ProductNameModule(GoodsContract.View2 view) {
        this.view = view;
    }

    @Provides
    GoodsContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected GoodsDetailModel unchanged, exposing it only as GoodsContract.Model.
     */
    @Provides
    GoodsContract.Model provideModel(GoodsDetailModel model) {
        return model;
    }
}
