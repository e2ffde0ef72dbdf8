/*
 * The view exists only as the constructor argument, so each view instance needs its own module;
 * the model binding adds nothing beyond narrowing the injected PayRecordModel to
 * BlankContract2.BlankModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.dalsalor.guardian.mvp.model.PayRecordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies WelcomeActivity as the view and PayRecordModel as the model of BlankContract2.
 */
@Module
public class WelcomeActivityModule {
    private BlankContract2.BlankView view;

    public WelcomeActivityModule(BlankContract2.BlankView view) {
        this.view = view;
    }

    @Provides
    BlankContract2.BlankView provideBlankView() {
        return this.view;
    }

    @Provides
    BlankContract2.BlankModel provideBlankModel(PayRecordModel model) {
        return model;
    }
}
