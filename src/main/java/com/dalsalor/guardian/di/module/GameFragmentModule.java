/*
 * Dagger module that holds a RecommendContract view from its constructor and binds it, together
 * with the HomeModel from the graph, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GameFragment as the view and HomeModel as the model of RecommendContract.
 */
@Module
public class GameFragmentModule {
    private RecommendContract.View2 view;

    public GameFragmentModule(RecommendContract.View2 view) {
        this.view = view;
    }

    @Provides
    RecommendContract.View2 provideView() {
        // Package-private; callable only from code in this package.
        return this.view;
    }

    @Provides
    RecommendContract.Model provideModel(HomeModel model) {
        return model;
    }
}
