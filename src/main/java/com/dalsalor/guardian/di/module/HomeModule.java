package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies HomeFragment as the view and HomeModel2 as the model of HomeContract.
 */
@Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideView() {
        return this.view;
    }

    @Provides
    HomeContract.Model provideModel(HomeModel2 model) {
        return model;
    }
}
