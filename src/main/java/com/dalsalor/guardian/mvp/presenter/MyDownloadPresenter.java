/*
 * Fetches the user-service result through the UserServiceContract model and hands it to the view.
 * loadUserService passes the service id from AppUtils2, runs the request on the io scheduler and
 * handles the reply on the main thread. Code 0 with data shows that data; any other reply or
 * failure shows an error. No loading indicator is shown or hidden here.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of My downloads: loads the customer-service contacts (the download lists are local).
 */
public class MyDownloadPresenter extends com.jess.arms.mvp.BasePresenter<UserServiceContract.Model, UserServiceContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyDownloadPresenter(UserServiceContract.Model model, UserServiceContract.View rootView,
                               RxErrorHandler handler, Application application,
                               ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载客服信息
     */
    public void loadUserService() {
        // The service id is obtained when the method runs and is the only request argument.
        mModel.getUserService(AppUtils2.getServiceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserServiceResult>() {
            @Override
            public void accept(UserServiceResult result) throws Exception {
                // The reply arrives asynchronously, so the view may already be gone. In that case
                // the reply is ignored.
                if (mRootView == null) {
                    return;
                }
                // Code 0 with null data counts as an error and shows the server message.
                if (result.getCode() == 0 && result.getData() != null) {
                    mRootView.showUserService(result.getData());
                } else {
                    mRootView.showError(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows a fixed network-error text, not the throwable's message.
                if (mRootView != null) {
                    mRootView.showError("网络异常");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the four helper references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
