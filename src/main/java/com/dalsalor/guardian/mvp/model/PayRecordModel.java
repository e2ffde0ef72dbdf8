package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * Model for BlankContract2. It holds only the injected Gson and Application and issues no requests
 * of its own.
 */
public class PayRecordModel extends a_2 implements BlankContract2.BlankModel {

    private Gson gson;

    private Application application;

    public PayRecordModel(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Both references are nulled after the superclass call, so the model must not be used after
     * this.
     */
    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
