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
public class GiftPresenter extends com.jess.arms.d.b_2<MyGiftContract.Model, MyGiftContract.View2> {
    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;
    
    public GiftPresenter(MyGiftContract.Model model, MyGiftContract.View2 rootView,
        me.jessyan.rxerrorhandler.a.a_2 handler, Application application,
        ImageLoader imageLoader, com.jess.arms.c.c manager) {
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
        ((MyGiftContract.Model) c_3).getMyGifts(userId, giftId, refresh, 10).subscribeOn(io.reactivex.e.a_2
            .b()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyGiftResult>() {
            @Override
            public void accept(MyGiftResult myGiftResult) throws Exception {
                // Code 0 is success; any other code shows a fixed failure message.
                if (myGiftResult.getCode() == 0) {
                    // getDataPage() and its result are not null-checked, so a success reply
                    // without a page throws inside this callback.
                    if (myGiftResult.getDataPage().getResult().size() > 0){
                        ((MyGiftContract.View2) d).showGifts(myGiftResult.getDataPage().getResult(), refresh);
                    } else {
                        ((MyGiftContract.View2) d).showLoading();
                    }
                } else {
                    ((MyGiftContract.View2) d).showError("获取礼包失败");
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request only hides the loading indicator, and only while the view is still
            // attached.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (d != null) {
                    ((MyGiftContract.View2) d).hideLoading();
                }
            }
        });
    }
    
    /**
     * Drops the extra references after the base class teardown.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
