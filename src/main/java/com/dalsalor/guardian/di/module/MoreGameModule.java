/*
 * Dagger module that binds PlatformContract.View to the view passed to its constructor and
 * PlatformContract.Model to HomeGameModel. MoreGameModuleViewFactory and
 * MoreGameModuleModelFactory call these two methods.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.HomeGameModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MoreGameActivity as the view and HomeGameModel as the model of PlatformContract.
 */
@Module
public class MoreGameModule {
    private PlatformContract.View view;

    public MoreGameModule(PlatformContract.View view) {
        this.view = view;
    }

    @Provides
    PlatformContract.View provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged, so whichever HomeGameModel the component builds becomes the
     * contract's model.
     */
    @Provides
    PlatformContract.Model provideModel(HomeGameModel model) {
        return model;
    }
}
