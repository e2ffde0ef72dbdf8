/*
 * Dagger module that binds ProductNameContract.View2 to the view given at construction and
 * ProductNameContract.Model to GoodsInfoModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.GoodsInfoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies PrivateServerActivity as the view and GoodsInfoModel as the model of ProductNameContract.
 */
@Module
public class PrivateServerModule {
    private ProductNameContract.View2 view;

    public PrivateServerModule(ProductNameContract.View2 view) {
        this.view = view;
    }

    @Provides
    ProductNameContract.View2 provideView() {
        return this.view;
    }

    /**
     * Acts as an upcast only: the GoodsInfoModel the component builds is returned as
     * ProductNameContract.Model.
     */
    @Provides
    ProductNameContract.Model provideModel(GoodsInfoModel model) {
        return model;
    }
}
