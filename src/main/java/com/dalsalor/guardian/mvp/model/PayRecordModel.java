/*
 * Model with no requests of its own. It holds the repository manager through BaseModel plus Gson
 * and Application references, and onDestroy releases those two after running the base teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class PayRecordModel extends BaseModel implements BlankContract2.BlankModel {

    private Gson gson;

    private Application application;

    public PayRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
