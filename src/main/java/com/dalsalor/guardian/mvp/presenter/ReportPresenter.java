/*
 * Submits a work order for the signed-in user and reports success to the submit view. submitReport
 * checks the login state first. With no login it starts LoginActivity from the application object
 * rather than through the view. Otherwise it sends the user id, two constant "1" values and the
 * current timestamp to the model on the IO scheduler, and handles the reply on the main thread.
 * onDestroy clears the injected helpers after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 管家提交工单
 */
public class ReportPresenter extends com.jess.arms.mvp.BasePresenter<SubmitContract.Model, SubmitContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    
    public ReportPresenter(SubmitContract.Model model, SubmitContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = manager;
    }
    
    /**
     * 提交工单
     */
    public void submitReport() {
        // Without a login there is no user id, so the login screen is opened and no request is
        // sent.
        if(!GuardianApplication.isLoggedIn()) {
            Intent intent = new Intent(appManager.getCurrentActivity(),LoginActivity.class);
            // started from the application context, so a new task is required
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reads the application field, which onDestroy sets to null; this path therefore needs
            // the presenter not yet destroyed.
            application.startActivity(intent);
            return;
        }
        // The id is read only after the login check passes. The request then carries it along with
        // the AppUtils2 timestamp, turned into text by string concatenation.
        String userId = GuardianApplication.getUserData().getId();
        ((SubmitContract.Model) mModel).submitRequest(userId, "1", "" + AppUtils2.getTimestamp(), "1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // Success needs both code 0 and non-null data. Any other reply leaves the view
                // without a callback.
                if (baseResult.getCode() == 0 && baseResult.getData() != null) {
                    ((SubmitContract.View2) mRootView).onSubmitSuccess(baseResult);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are only printed; the view receives no error notice.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
    
    /**
     * Base teardown first, then all four helper references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
