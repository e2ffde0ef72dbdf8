/*
 * Dagger module that binds BlankContract.View to the view supplied at construction and
 * BlankContract.Model to SimpleModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.model.SimpleModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyFriendsPagerFragment as the view and SimpleModel as the model of BlankContract.
 */
@Module
public class MyFriendsPagerModule {
    private BlankContract.View view;

    public MyFriendsPagerModule(BlankContract.View view) {
        this.view = view;
    }

    @Provides
    public BlankContract.View provideView() {
        return view;
    }

    /**
     * Public, like provideView, and returns the injected SimpleModel unchanged as the contract's
     * model.
     */
    @Provides
    public BlankContract.Model provideModel(SimpleModel model) {
        return model;
    }
}
