/*
 * Holds a repository manager, Gson and Application but declares no requests; its only behaviour is
 * onDestroy, which runs the base cleanup and then clears the two stored references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.NullContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the order confirmation screen; its presenter makes no requests, so it declares none.
 */
public class OrderModel extends BaseModel implements NullContract.NullModel {
    private Gson gson;
    private Application application;

    public OrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and the fields are released only after it.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
