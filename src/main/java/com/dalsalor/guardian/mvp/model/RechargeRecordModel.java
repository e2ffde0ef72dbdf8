/*
 * Holds the repository manager, Gson and Application for a StubContract screen but declares no
 * request methods of its own. onDestroy drops the Gson and Application references after the base
 * cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.google.gson.Gson;

public class RechargeRecordModel extends com.jess.arms.mvp.BaseModel implements StubContract.Model {
    private Gson gson;
    private Application application;

    public RechargeRecordModel(com.jess.arms.integration.IRepositoryManager appManager, Gson gson, Application application) {
        super(appManager);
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
