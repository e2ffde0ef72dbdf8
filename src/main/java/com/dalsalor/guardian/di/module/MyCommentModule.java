/*
 * Dagger module that binds MessageContract.View2 to the view given to its constructor and
 * MessageContract.Model to MessageModel2. MessageModel2 must itself be injectable for the binding
 * to resolve.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.MessageModel2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MyCommentActivity as the view and MessageModel2 as the model of MessageContract.
 */
@Module
public class MyCommentModule {
    private MessageContract.View2 view;

    public MyCommentModule(MessageContract.View2 view) {
        this.view = view;
    }

    @Provides
    MessageContract.View2 provideView() {
        return this.view;
    }

    /**
     * Acts as an upcast: the concrete MessageModel2 is returned unchanged under the contract
     * interface.
     */
    @Provides
    MessageContract.Model provideModel(MessageModel2 model) {
        return model;
    }
}
