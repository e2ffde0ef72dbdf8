package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for the product name and customer service screens. It shows server messages on failure
 * where it can.
 */
public class ProductNamePresenter extends com.jess.arms.d.b_2<ProductNameContract.Model, ProductNameContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.c.c mAppManager;

    public ProductNamePresenter(ProductNameContract.Model model, ProductNameContract.View2 rootView,
            me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * An empty token ends the call without telling the view.
     */
    public void requestUserService(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        c_3.getUserService7(token)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        // A non-zero code shows the server's getMsg() text. A failure that never
                        // reaches the server shows a fixed "网络异常" instead.
                        if (userServiceResult.getCode() == 0) {
                            //获取数据成功
                            d.showUserService(userServiceResult.getData());
                        } else {
                            //获取数据失败
                            d.showError(userServiceResult.getMsg());
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (d != null) {
                            //获取数据失败
                            d.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Unlike requestUserService, an empty token here shows a message before returning.
     */
    public void requestProductName(String token) {
        if (TextUtils.isEmpty(token)) {
            d.a("获取数据失败");
            return;
        }

        c_3.getProductName(token)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<ProductNameResult>() {
                    @Override
                    public void accept(ProductNameResult productNameResult) throws Exception {
                        // The view receives getData() on code 0 without any emptiness check.
                        if (productNameResult.getCode() == 0) {
                            d.showProductName(productNameResult.getData());
                        } else {
                            d.showError(productNameResult.getMsg());
                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (d != null) {
                            d.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Clears the injected references after the base class teardown.
     */
    @Override
    public void a() {
        super.a();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
