/*
 * Dagger module that binds CommandContract.View to the view given to its constructor and
 * CommandContract.Model to NicknameEditModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.NicknameEditModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies NickNameActivity as the view and NicknameEditModel as the model of CommandContract.
 */
@Module
public class NickNameModule {
    private CommandContract.View view;

    public NickNameModule(CommandContract.View view) {
        this.view = view;
    }

    @Provides
    CommandContract.View provideView() {
        return this.view;
    }

    /**
     * Returns the injected NicknameEditModel unchanged, exposing it only as CommandContract.Model.
     */
    @Provides
    CommandContract.Model provideModel(NicknameEditModel model) {
        return model;
    }
}
