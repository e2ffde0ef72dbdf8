/*
 * Holds a repository manager, Gson and Application for BlankContract without issuing any requests.
 * onDestroy() runs the base cleanup first and then sets the two references to null.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract;

/**
 * 模版Model
 */

public class SimpleModel extends com.jess.arms.mvp.BaseModel implements BlankContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    /**
     * BaseModel keeps the repository manager and exposes it to subclasses as mRepositoryManager.
     */
    public SimpleModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
