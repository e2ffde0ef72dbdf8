/*
 * Presenter for a goods screen that fetches a goods item's server list and its paged detail
 * entries. Both methods reject an empty goods id with an error. Otherwise they call the model on
 * the IO scheduler and report results to the view on the Android main thread, passing the server's
 * message through on a non-zero code. The injected collaborators are only stored and then released
 * in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.functions.Consumer;

public class GoodsPresenter extends com.jess.arms.mvp.BasePresenter<GoodsContract2.Model, GoodsContract2.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public GoodsPresenter(GoodsContract2.Model model, GoodsContract2.View2 rootView,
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
        // Cleared after super.onDestroy() so the destroyed presenter no longer holds the
        // application or the managers.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadGoodsInfo(String goodsid) {
        // A null or empty id shows an error and nothing is requested; the else branch holds the
        // whole request.
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showError("商品id出错！");
        } else {
            mModel
                    .getGoodsServer2(goodsid)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsServerResult>() {
                        @Override
                        public void accept(GoodsServerResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // Code 0 hands the data straight to showServers; any other code
                                // shows the server's own text from getMsg.
                                mRootView.showServers(result.getData());
                            } else {
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors, including exceptions from the success consumer, show
                            // a generic message here without printing a stack trace.
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

    public void loadGoodsDetail(String goodsid, String page, String pagesize, boolean isLoadMore) {
        if (TextUtils.isEmpty(goodsid)) {
            mRootView.showError("商品id出错！");
        } else {
            mModel
                    .getGoodsDetail(goodsid, page, pagesize, isLoadMore)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsDetailResult>() {
                        @Override
                        public void accept(GoodsDetailResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // With code 0, an empty page calls showNoData regardless of
                                // isLoadMore; a non-empty page goes to showGoods together with the
                                // flag.
                                if (result.getData().getData().size() > 0) {
                                    mRootView.showGoods(result.getData().getData(), isLoadMore);
                                } else {
                                    mRootView.showNoData();
                                }
                            } else {
                                mRootView.showError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Like loadGoodsInfo, a failed request shows the generic message only
                            // while mRootView is set, and logs nothing.
                            if (mRootView != null) {
                                mRootView.showError("网络异常");
                            }
                        }
                    });
        }
    }

}
