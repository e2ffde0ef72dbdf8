package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.FansModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyFansFragment as the view and FansModel as the model of FansContract.
 */
@Module
public class FansModule {
    private FansContract.View2 view;

    /**
     * No null check; provideView hands back this same reference on every call.
     */
    public FansModule(FansContract.View2 view) {
        this.view = view;
    }

    @Provides
    public FansContract.View2 provideView() {
        return view;
    }

    @Provides
    public FansContract.Model provideModel(FansModel model) {
        return model;
    }
}
