package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.CommonModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the classify page as the view and CommonModel as the model of GameCategoryContract.
 */
@Module
public class UpdateModule {
    /**
     * provideView returns this same instance on every call; it is never replaced after
     * construction.
     */
    private GameCategoryContract.GameCategoryView view;

    public UpdateModule(GameCategoryContract.GameCategoryView view) {
        this.view = view;
    }

    @Provides
    public GameCategoryContract.GameCategoryView provideView() {
        return this.view;
    }

    /**
     * Returns the injected CommonModel unchanged, typed as the contract model.
     */
    @Provides
    public GameCategoryContract.GameCategoryModel provideModel(CommonModel model) {
        return model;
    }
}
