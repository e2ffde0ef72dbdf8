/*
 * Binds ForumPostContract: a ForumPostView given at construction and a PayPasswordModel exposed as
 * the contract's ForumPostModel.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.dalsalor.guardian.mvp.model.PayPasswordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies ChangePayPwdActivity as the view and PayPasswordModel as the model of ForumPostContract.
 */
@Module
public class InstallModule {
    /**
     * Assigned only in the constructor, so provideView returns the same view for this module's
     * lifetime.
     */
    private ForumPostContract.ForumPostView view;

    public InstallModule(ForumPostContract.ForumPostView view) {
        this.view = view;
    }

    /**
     * Unlike most sibling modules, both provider methods here are public.
     */
    @Provides
    public ForumPostContract.ForumPostView provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; it only narrows the concrete model to the contract type.
     */
    @Provides
    public ForumPostContract.ForumPostModel provideModel(PayPasswordModel model) {
        return model;
    }
}
