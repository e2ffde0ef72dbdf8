/*
 * Keeps the view given at construction and returns it, and the injected WelfareModel2, under
 * WelfareValidateContract's interface types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.WelfareModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies CommitRebateActivity as the view and WelfareModel2 as the model of WelfareValidateContract.
 */
@Module
public class CommitRebateModule {
    /**
     * Stored as passed; a null view is only caught by the view factory's checkNotNull.
     */
    private WelfareValidateContract.View view;

    public CommitRebateModule(WelfareValidateContract.View view) {
        this.view = view;
    }

    @Provides
    WelfareValidateContract.View provideView() {
        return this.view;
    }

    @Provides
    WelfareValidateContract.Model provideModel(WelfareModel2 model) {
        return model;
    }
}
