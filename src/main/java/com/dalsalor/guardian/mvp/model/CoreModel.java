package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlaceholderContract;

/**
 * Model with no calls of its own. It keeps the gson and application it was given until onDestroy() clears
 * them.
 */
public class CoreModel extends com.jess.arms.mvp.BaseModel implements PlaceholderContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public CoreModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The superclass is released before the local references, so both fields must be treated
        // as unusable once onDestroy() starts.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
