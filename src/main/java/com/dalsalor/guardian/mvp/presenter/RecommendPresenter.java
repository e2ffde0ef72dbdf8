/*
 * Loads a page of recommended games from the model on the IO scheduler, retries failures twice,
 * and reports to the view on the Android main thread. Only replies for type "2" change what the
 * view shows. After any reply, the presenter posts an EventBus event for the notice window unless
 * Constant.HAS_REQUEST_NOTICE is already set.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

public class RecommendPresenter extends com.jess.arms.mvp.BasePresenter<RecommendContract.Model, RecommendContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View2 rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The page number is sent as text, so page 3 becomes "3". The type must be non-null because it
     * is compared with equals, and isRefresh is both sent to the model and forwarded to showGames.
     */
    public void requestRecommend(String token, int page, final String type, final boolean isRefresh) {
        mModel.getRecommendGames(token, page + "", type, isRefresh)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                .subscribe(new io.reactivex.functions.Consumer<RecommentResult>() {
                    @Override
                    public void accept(RecommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Successful replies for any other type leave the view unchanged.
                            if (type.equals("2")) {
                                // An empty game list shows the empty state instead of an empty
                                // page; otherwise the games go out with the reply's total page
                                // count.
                                if (result.getData().getData().size() > 0) {
                                    mRootView.showGames(result.getData().getData(), isRefresh, result.getData().getPageTotal());
                                } else {
                                    mRootView.showEmpty();
                                }
                            }
                        } else {
                            mRootView.showError(result.getMsg());
                        }

                        // This runs after success and failure codes alike, but not on a thrown
                        // error, because the error consumer never reaches it.
                        if (!Constant.HAS_REQUEST_NOTICE) {
                            EventBus.getDefault().post(true, "request_notice_window");

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error only calls showComplete and prints the trace; no message
                        // is shown.
                        if (mRootView!=null)
                        mRootView.showComplete();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the helper references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
