/*
 * Fetches a page of the user's gifts and passes it to the gift view. loadGifts forwards the user
 * id, gift id, refresh flag and a fixed page size of 10 to the model. It subscribes on the IO
 * scheduler and handles results on the main thread. Unlike the account flow it does no login
 * check, so callers must supply the user id themselves. onDestroy clears the injected helpers
 * after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 我的礼包
 */
public class GiftPresenter extends com.jess.arms.mvp.BasePresenter<MyGiftContract.Model, MyGiftContract.View2> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    
    public GiftPresenter(MyGiftContract.Model model, MyGiftContract.View2 rootView,
        me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,
        ImageLoader imageLoader, com.jess.arms.integration.AppManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = manager;
    }
    
    /**
     * 加载礼包
     */
    public void loadGifts(String userId, String giftId, final boolean refresh) {
        ((MyGiftContract.Model) mModel).getMyGifts(userId, giftId, refresh, 10).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyGiftResult>() {
            @Override
            public void accept(MyGiftResult myGiftResult) throws Exception {
                // Code 0 is success; any other code shows a fixed failure text rather than a
                // message from the server.
                if (myGiftResult.getCode() == 0) {
                    // getDataPage() and getResult() are dereferenced without null checks, so a
                    // success reply must carry both a page and a list. A non-empty list goes to
                    // showGifts along with the caller's refresh flag.
                    if (myGiftResult.getDataPage().getResult().size() > 0){
                        ((MyGiftContract.View2) mRootView).showGifts(myGiftResult.getDataPage().getResult(), refresh);
                    } else {
                        ((MyGiftContract.View2) mRootView).showLoading();
                    }
                } else {
                    ((MyGiftContract.View2) mRootView).showError("获取礼包失败");
                }
            }
        }, new Consumer<Throwable>() {
            // A failure only hides the loading indicator; no error text reaches the view. The null
            // check skips even that once mRootView is gone.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mRootView != null) {
                    ((MyGiftContract.View2) mRootView).hideLoading();
                }
            }
        });
    }
    
    /**
     * Base teardown runs first, then the helper references are released.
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
