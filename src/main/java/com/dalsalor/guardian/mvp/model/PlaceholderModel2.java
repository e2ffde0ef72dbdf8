package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.NullContract;

/**
 * Model for NullContract; it has no requests and only holds, then releases, its dependencies.
 */
public class PlaceholderModel2 extends com.jess.arms.d.a_2 implements NullContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public PlaceholderModel2(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Teardown clears the references after the base cleanup has run.
     */
    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
