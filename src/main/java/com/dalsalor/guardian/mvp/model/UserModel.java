/*
 * Model that defines no requests. It stores Gson and Application next to the repository manager
 * held by BaseModel, and sets both references to null in onDestroy after the base class has done
 * its own teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class UserModel extends BaseModel implements SpareContract.SpareModel {

    private Gson gson;

    private Application application;

    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
