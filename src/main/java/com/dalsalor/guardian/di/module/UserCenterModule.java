package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.UserCenterModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies UserCenterFragment as the view and UserCenterModel as the model of VipContract.
 */
@Module
public class UserCenterModule {
    private VipContract.VipView view;

    public UserCenterModule(VipContract.VipView view) {
        this.view = view;
    }

    @Provides
    VipContract.VipView provideView() {
        return this.view;
    }

    /**
     * Dagger supplies the UserCenterModel; this only retypes it as VipContract.VipModel, so the
     * contract side sees only the interface.
     */
    @Provides
    VipContract.VipModel provideModel(UserCenterModel model) {
        return model;
    }
}
