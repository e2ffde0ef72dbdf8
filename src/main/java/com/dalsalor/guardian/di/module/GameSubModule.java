package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.VipModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies a game sub-page (GameWelfareFragment, GameVipFragment) as the view and VipModel as
 * the model of WelfareContract.
 */
@Module
public class GameSubModule {
    private WelfareContract.View2 view;

    /**
     * A null view is accepted here and only fails later, when a factory's get() checks what
     * provideView returns.
     */
    public GameSubModule(WelfareContract.View2 view) {
        this.view = view;
    }

    @Provides
    WelfareContract.View2 provideView() {
        return this.view;
    }

    @Provides
    WelfareContract.Model provideModel(VipModel model) {
        return model;
    }
}
