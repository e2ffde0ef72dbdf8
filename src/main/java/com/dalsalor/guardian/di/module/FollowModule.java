/*
 * Dagger module that keeps the FollowContract view passed in and binds that view, together with
 * the FollowListModel the graph builds, to the contract's interfaces.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.FollowListModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyFollowFragment as the view and FollowListModel as the model of FollowContract.
 */
@Module
public class FollowModule {
    private FollowContract.View2 view;

    public FollowModule(FollowContract.View2 view) {
        this.view = view;
    }

    @Provides
    public FollowContract.View2 provideView() {
        return view;
    }

    /**
     * Returns its argument unchanged; the instance and its lifetime come from the graph.
     */
    @Provides
    public FollowContract.Model provideModel(FollowListModel model) {
        return model;
    }
}
