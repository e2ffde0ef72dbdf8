/*
 * Dagger module that binds OrderHistoryContract.View2 to the view supplied at construction and
 * OrderHistoryContract.Model to ChargeHistoryModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.ChargeHistoryModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies OrderHistoryActivity as the view and ChargeHistoryModel as the model of OrderHistoryContract.
 */
@Module
public class OrderHistoryModule {
    private OrderHistoryContract.View2 view;

    public OrderHistoryModule(OrderHistoryContract.View2 view) {
        this.view = view;
    }

    @Provides
    OrderHistoryContract.View2 provideView() {
        return this.view;
    }

    /**
     * Passes the injected ChargeHistoryModel through unchanged, so consumers depend only on the
     * contract's model type.
     */
    @Provides
    OrderHistoryContract.Model provideModel(ChargeHistoryModel model) {
        return model;
    }
}
