/*
 * Dagger module that keeps a StrategyContract view and binds it, together with the StrategyModel
 * from the graph, to the contract's view and model types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.mvp.model.StrategyModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GameStrategyFragment as the view and StrategyModel as the model of StrategyContract.
 */
@Module
public class GameStrategyModule {
    /**
     * Not final and not checked; a null view is returned as is by provideView().
     */
    private StrategyContract.View2 view;

    public GameStrategyModule(StrategyContract.View2 view) {
        this.view = view;
    }

    @Provides
    StrategyContract.View2 provideView() {
        return this.view;
    }

    @Provides
    StrategyContract.Model provideModel(StrategyModel model) {
        return model;
    }
}
