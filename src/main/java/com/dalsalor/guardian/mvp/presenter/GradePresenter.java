/*
 * Requests the user's grade for one platform and shows it on the grade view. loadGrade sends the
 * user id, a constant "1" and the platform to the model on the IO scheduler. On the main thread it
 * either passes the data to showGrade or, for a nonzero code, turns that same data into error
 * text. onDestroy clears the injected helpers after the base presenter's teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GradePresenter extends com.jess.arms.mvp.BasePresenter<MyGradeContract.Model, MyGradeContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    
    public GradePresenter(MyGradeContract.Model model, MyGradeContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application, ImageLoader imageLoader,
        com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = manager;
    }
    
    /**
     * 请求等级
     */
    public void loadGrade(String userId, String platform) {
        ((MyGradeContract.Model) mModel).getMyGrade(userId, "1", platform).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyGradeResult>() {
            @Override
            public void accept(MyGradeResult myGradeResult) throws Exception {
                // Code 0 shows the data as a grade. On any other code the data field itself
                // becomes the message; string concatenation converts it, so a null value shows as
                // the text "null".
                if (myGradeResult.getCode() == 0) {
                    ((MyGradeContract.View2) mRootView).showGrade(myGradeResult.getData());
                } else {
                    ((MyGradeContract.View2) mRootView).showError("" + myGradeResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are printed, then showLoading is called, but only if the view is still set.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null) {
                    ((MyGradeContract.View2) mRootView).showLoading();
                }
            }
        });
    }
    
    /**
     * Calls super before clearing the four references, leaving no helper reachable from the
     * presenter.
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
