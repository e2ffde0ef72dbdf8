/*
 * Model that sends no requests. It keeps the repository manager through the base class and holds
 * the given Gson and Application until onDestroy clears them after the base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.NullContract;

public class PlaceholderModel2 extends com.jess.arms.mvp.BaseModel implements NullContract.NullModel {
    private com.google.gson.Gson gson;
    private Application application;

    public PlaceholderModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
