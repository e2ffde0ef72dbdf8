/*
 * Fetches one page of a plate's games through the PlatformContract model and reports the outcome
 * to the view. loadMoreGames runs the request on the io scheduler and handles the reply on the
 * Android main thread. Both the success consumer and the failure consumer check mRootView before
 * touching it. onDestroy runs the base cleanup and then drops the four helper references.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the more-games screen: the games of one home plate, page by page.
 */
public class MoreGamePresenter extends com.jess.arms.mvp.BasePresenter<PlatformContract.Model, PlatformContract.View> {
    /**
     * Sent with every request as the string "10".
     */
    public static final int PAGE_SIZE = 10;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MoreGamePresenter(PlatformContract.Model model, PlatformContract.View rootView, RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * One page (from 1) of the plate's games; the model sends the plate key in its first slot.
     */
    public void loadMoreGames(String plateKey, int page, final boolean isRefresh) {
        // Concatenation turns page and PAGE_SIZE into strings, so page 3 is sent as "3". isRefresh
        // is final so the anonymous consumer can read it. It goes both to the model and back to
        // the view.
        mModel.getMoreGames(plateKey, page + "", PAGE_SIZE + "", isRefresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MoreGameResult>() {
            @Override
            public void accept(MoreGameResult result) throws Exception {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Success needs code 0 and non-null data. Code 0 with null data falls through to
                // showError with the server's message.
                if (result.getCode() == 0 && result.getData() != null) {
                    mRootView.showMoreGames(result.getData(), isRefresh);
                } else {
                    mRootView.showError(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures of the request itself end here. Loading is hidden and a fixed
                // network-error text is shown instead of the throwable's text.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showError("网络异常，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup comes first, then the references to the Application, image loader and app
        // manager are released.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
