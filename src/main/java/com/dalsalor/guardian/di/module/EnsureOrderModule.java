package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.NullContract;
import com.dalsalor.guardian.mvp.model.OrderModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies EnsureOrderActivity as the view and OrderModel as the model of NullContract.
 */
@Module
public class EnsureOrderModule {
    /**
     * Held unchecked; a null view surfaces only when EnsureOrderModule_ProvideViewFactory.get()
     * throws.
     */
    private NullContract.NullView view;

    public EnsureOrderModule(NullContract.NullView view) {
        this.view = view;
    }

    @Provides
    NullContract.NullView provideView() {
        return this.view;
    }

    @Provides
    NullContract.NullModel provideModel(OrderModel model) {
        return model;
    }
}
