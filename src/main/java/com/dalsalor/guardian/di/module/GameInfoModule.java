package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.GameModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies GameInfoActivity as the view and GameModel as the model of GameInfoContract.
 */
@Module
public class GameInfoModule {
    private GameInfoContract.View2 view;

    /**
     * Stored unchecked; GameInfoModuleViewFactory.get() throws NullPointerException if it is null.
     */
    public GameInfoModule(GameInfoContract.View2 view) {
        this.view = view;
    }

    @Provides
    GameInfoContract.View2 provideView() {
        return this.view;
    }

    @Provides
    GameInfoContract.Model provideModel(GameModel model) {
        return model;
    }
}
