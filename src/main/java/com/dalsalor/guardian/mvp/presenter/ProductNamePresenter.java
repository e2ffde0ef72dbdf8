/*
 * Fetches the product name and customer-service details for the product name view. Both requests
 * check the token, call the model, subscribe on the io scheduler and observe on the Android main
 * thread. A code-0 result's data goes to the view, and any other code goes to showError. Non-zero
 * codes show the server's own text from getMsg(). Thrown errors show a fixed network message.
 * onDestroy clears the injected references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

public class ProductNamePresenter extends com.jess.arms.mvp.BasePresenter<ProductNameContract.Model, ProductNameContract.View2> {

    /**
     * These four references are set by the constructor and set to null in onDestroy.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public ProductNamePresenter(ProductNameContract.Model model, ProductNameContract.View2 rootView,
            me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * An empty token ends the call with no feedback to the view, while requestProductName reports
     * an error in the same case. The data comes from getUserService7.
     */
    public void requestUserService(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        mModel.getUserService7(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        // Only code 0 counts as success. For any other code, the result's message
                        // text is passed to showError as it is, including when it is null.
                        if (userServiceResult.getCode() == 0) {
                            //获取数据成功
                            mRootView.showUserService(userServiceResult.getData());
                        } else {
                            //获取数据失败
                            mRootView.showError(userServiceResult.getMsg());
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors arrive here, and so do exceptions thrown in the success
                        // consumer. The view is checked for null before the fixed network message
                        // is shown.
                        if (mRootView != null) {
                            //获取数据失败
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    public void requestProductName(String token) {
        if (TextUtils.isEmpty(token)) {
            mRootView.showError("获取数据失败");
            return;
        }

        mModel.getProductName(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ProductNameResult>() {
                    @Override
                    public void accept(ProductNameResult productNameResult) throws Exception {
                        // On code 0 the data object goes to showProductName exactly as returned,
                        // with no checks on its content.
                        if (productNameResult.getCode() == 0) {
                            mRootView.showProductName(productNameResult.getData());
                        } else {
                            mRootView.showError(productNameResult.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * After the base cleanup runs, the four injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
