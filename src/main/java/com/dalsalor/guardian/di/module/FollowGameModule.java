/*
 * Dagger module that holds the FollowGameContract view it was constructed with and binds that
 * view, and the GameFollowModel from the graph, to the contract's view and model interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.GameFollowModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyFollowGameFragment as the view and GameFollowModel as the model of FollowGameContract.
 */
@Module
public class FollowGameModule {
    /**
     * Set once in the constructor and never reassigned in this class.
     */
    private FollowGameContract.View2 view;

    public FollowGameModule(FollowGameContract.View2 view) {
        this.view = view;
    }

    @Provides
    public FollowGameContract.View2 provideView() {
        return view;
    }

    @Provides
    public FollowGameContract.Model provideModel(GameFollowModel model) {
        return model;
    }
}
