/*
 * Keeps the welcome screen's model and view through BasePresenter, plus four framework
 * collaborators that it receives at construction and clears in onDestroy. No method in this class
 * calls the collaborators.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the welcome (guide) screen. The screen has no server calls, so it only holds the
 * injected collaborators.
 */
public class WelcomePresenter extends com.jess.arms.mvp.BasePresenter<BlankContract2.BlankModel, BlankContract2.BlankView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public WelcomePresenter(BlankContract2.BlankModel model, BlankContract2.BlankView rootView,
                            RxErrorHandler handler, Application application,
                            ImageLoader imageLoader, AppManager appManager) {
        // The superclass constructor must run first and is where the model and view are kept.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, while the fields are still set; clearing them afterwards stops
        // a presenter that is still referenced somewhere from keeping these objects reachable.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
