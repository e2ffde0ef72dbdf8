/*
 * A Model for the empty contract with no requests of its own. It only keeps the Gson and
 * Application it is built with and clears both in onDestroy, after the base class cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class PlaceholderModel extends BaseModel implements EmptyContract.Model {
    private Gson gson;
    private Application application;

    public PlaceholderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the fields to null drops this model's references once it is destroyed.
        this.gson = null;
        this.application = null;
    }
}
