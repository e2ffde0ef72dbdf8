/*
 * Dagger module that binds MyGradeContract.View2 to its constructor's view and
 * MyGradeContract.Model to VipInfoModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.VipInfoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyGradeActivity as the view and VipInfoModel as the model of MyGradeContract.
 */
@Module
public class MyGradeModule {
    private MyGradeContract.View2 view;

    public MyGradeModule(MyGradeContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MyGradeContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected VipInfoModel as the grade contract's model without wrapping or copying
     * it.
     */
    @Provides
    public MyGradeContract.Model provideModel(VipInfoModel model) {
        return model;
    }
}
