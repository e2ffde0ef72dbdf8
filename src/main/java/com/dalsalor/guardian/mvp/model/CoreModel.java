package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlaceholderContract;

/**
 * Model with no calls of its own. It keeps the gson and application it was given until d_() clears
 * them.
 */
public class CoreModel extends com.jess.arms.d.a_2 implements PlaceholderContract.Model {
    private com.google.gson.d gson;
    private Application application;

    public CoreModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        // The superclass is released before the local references, so both fields must be treated
        // as unusable once d_() starts.
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
