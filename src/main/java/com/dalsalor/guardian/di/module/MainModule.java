package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.GeneralModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MainActivity as the view and GeneralModel as the model of SettingsContract.
 */
@Module
public class MainModule {
    private SettingsContract.View view;

    /**
     * A null view is accepted here; it fails only when a factory's get() checks what provideView
     * returns.
     */
    public MainModule(SettingsContract.View view) {
        this.view = view;
    }

    @Provides
    SettingsContract.View provideView() {
        return this.view;
    }

    @Provides
    SettingsContract.Model provideModel(GeneralModel model) {
        return model;
    }
}
