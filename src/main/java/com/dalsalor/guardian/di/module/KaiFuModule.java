/*
 * Binds OpenServerContract: a View2 given at construction and an OpenServerModel exposed as the
 * contract's Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.OpenServerModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies KaiFuFragment as the view and OpenServerModel as the model of OpenServerContract.
 */
@Module
public class KaiFuModule {
    /**
     * Assigned only in the constructor; a null here makes KaiFuModule_ProvideViewFactory.get()
     * throw.
     */
    private OpenServerContract.View2 view;

    public KaiFuModule(OpenServerContract.View2 view) {
        this.view = view;
    }

    @Provides
    OpenServerContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; it only narrows the concrete model to the contract type.
     */
    @Provides
    OpenServerContract.Model provideModel(OpenServerModel model) {
        return model;
    }
}
