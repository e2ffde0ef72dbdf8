/*
 * Drives the goods screens through four lookups: user service by game id, product name by product
 * id, server list by product id, and goods detail by product id. Each lookup first checks that its
 * id is not null or empty. On an empty id, requestUserService returns silently, while the other
 * three show a fixed message at once. Thrown errors show a fixed message only while mRootView is
 * non-null. requestGoodsDetail also forwards its refresh flag to both the model and the view, and
 * treats an empty detail list as a loading state.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for goods screens. Each request runs on Schedulers.io() and delivers its result on the
 * main thread. A code of 0 counts as success, and any other code shows the server message.
 */
public class GoodsPresenter2 extends BasePresenter<GoodsContract.Model, GoodsContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view go to the base class, and the request methods then reach them through
     * mModel and mRootView.
     */
    public GoodsPresenter2(GoodsContract.Model model, GoodsContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * getUserService8 is called only for a non-empty gameId; with a null or empty id the method
     * does nothing, so neither the model nor the view hears of it.
     */
    public void requestUserService(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            mModel.getUserService8(gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showUserService(result.getData());
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }


    /**
     * A null or empty productId gets an immediate fixed message and an early return, so no request
     * is made.
     */
    public void requestProductName(String productId) {
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage("获取数据失败");
            return;
        }
        mModel.getProductName(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProductNameResult>() {
                    @Override
                    public void accept(ProductNameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showProductName(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This is the one request in this class that logs the stack trace before
                        // showing the fixed message.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }


    /**
     * Uses the same empty-id guard as requestProductName, written as an else branch and with a
     * different message; a code-0 server list goes to showGoodsServers.
     */
    public void requestGoodsServers(String productId) {
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage("商品id出错！");
        } else {

            mModel.getGoodsServers(productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsServerResult>() {
                        @Override
                        public void accept(GoodsServerResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showGoodsServers(result.getData());
                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Only productId is checked; serverId and userId reach the model as given. refresh is final so
     * the callback can hand the same flag to the view together with the data.
     */
    public void requestGoodsDetail(String productId, String serverId, String userId, final boolean refresh) {
        if (TextUtils.isEmpty(productId)) {
            mRootView.showMessage("商品id出错！");
        } else {

            mModel.getGoodsDetail(productId, serverId, userId, refresh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsDetailResult>() {
                        @Override
                        public void accept(GoodsDetailResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // The list sits one level down in result.getData().getData(), and
                                // both levels must be non-null on code 0 because they are
                                // dereferenced directly. Example: a code-0 response with 3 inner
                                // items reaches showGoodsDetail with refresh as passed, while one
                                // with 0 items only triggers showLoading.
                                if (result.getData().getData().size() > 0) {

                                    mRootView.showGoodsDetail(result.getData().getData(), refresh);
                                } else {
                                    mRootView.showLoading();
                                }

                            } else {
                                mRootView.showMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
