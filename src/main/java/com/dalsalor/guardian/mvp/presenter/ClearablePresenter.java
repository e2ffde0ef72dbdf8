/*
 * Presenter bound to the EmptyContract model and view that has no request methods of its own. It
 * only keeps the error handler, application, image loader and app manager passed in at
 * construction, and drops them again when it is destroyed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.widget.imageloader.ImageLoader;

public class ClearablePresenter extends com.jess.arms.mvp.BasePresenter<EmptyContract.Model, EmptyContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ClearablePresenter(EmptyContract.Model model, EmptyContract.View2 rootView,
                             me.jessyan.rxerrorhandler.core.RxErrorHandler handler,
                             Application application,
                             ImageLoader imageLoader,
                             com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The four references are cleared only after super.onDestroy() has run, so the presenter
        // stops holding the application and managers once the base teardown is done.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
