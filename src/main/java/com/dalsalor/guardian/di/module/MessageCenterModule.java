/*
 * Binds MessageCenterContract: a View given at construction and a MessageModel exposed as the
 * contract's Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.MessageModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies MessageCenterActivity as the view and MessageModel as the model of MessageCenterContract.
 */
@Module
public class MessageCenterModule {
    /**
     * Assigned only in the constructor, so provideView returns one view per module.
     */
    private MessageCenterContract.View view;

    /**
     * A null view is accepted here but makes MessageCenterModule_ProvideViewFactory.get() throw.
     */
    public MessageCenterModule(MessageCenterContract.View view) {
        this.view = view;
    }

    @Provides
    MessageCenterContract.View provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; it only narrows the concrete model to the contract type.
     */
    @Provides
    MessageCenterContract.Model provideModel(MessageModel model) {
        return model;
    }
}
