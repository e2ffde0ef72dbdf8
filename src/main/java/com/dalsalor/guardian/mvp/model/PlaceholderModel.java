package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

/**
 * Declares no requests of its own; it only holds the injected gson and Application until d_ is
 * called.
 */
public class PlaceholderModel extends a_2 implements EmptyContract.Model {
    private d gson;
    private Application application;

    public PlaceholderModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }
}
