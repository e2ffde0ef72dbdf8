package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.google.gson.Gson;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * Model for SpareContract. It only holds the injected Gson and Application.
 */
public class UserModel extends a_2 implements SpareContract.SpareModel {

    private Gson gson;

    private Application application;

    public UserModel(f repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Both references are cleared after the superclass call, so the instance must not be used
     * afterwards.
     */
    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
