/*
 * Loads the message list and marks messages read through the model. Each request carries a sign
 * that Esswww makes from a key-sorted TreeMap of values it sends, and both need the Application
 * held here. loadMessages reports to the view on the main thread, while requestExtraData ignores
 * both the answer and a failure.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;
import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 消息中心: the signed-in user's messages page by page (signed over appuserid, os and page), and
 * marking them read once the screen is open.
 */
public class MessageCenterPresenter extends com.jess.arms.mvp.BasePresenter<MessageCenterContract.Model, MessageCenterContract.View> {
    /** Messages per page the server sends. */
    public static final int PAGE_SIZE = 10;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView, RxErrorHandler errorHandler,
                                  Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * One page (from "1"); a short page also tells the view that no page follows.
     */
    public void loadMessages(String page, final boolean isRefresh) {
        // The sorted keys appuserid, os and page give a fixed order. The page string is both
        // signed and sent, so page "2" appears in both.
        String userId = AppUtils2.getUid();
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("appuserid", userId);
        signed.put("os", "1");
        signed.put("page", page);
        mModel.getMessageCenter(page, userId, Esswww.stringFromJNI(application, Esswww.convert(signed)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MessageCenterResult>() {
            @Override
            public void accept(MessageCenterResult result) throws Exception {
                if (mRootView == null) {
                    return;
                }
                // On a server error the message is shown and then showLoading is called, the same
                // call that marks the end of the list below.
                if (result.getCode() != 0) {
                    mRootView.showError(result.getMsg());
                    mRootView.showLoading();
                    return;
                }
                // Missing data gives a null list, which is still passed to the view.
                List<MessageCenterResult.MessageResult.Message> list = result.getData() == null ? null : result.getData().getData();
                mRootView.showMessages(list, isRefresh);
                // A page of 7 is shorter than 10 and ends the list; a full page of 10 does not. A
                // null list counts as short.
                if (list == null || list.size() < PAGE_SIZE) {
                    mRootView.showLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network failure shows a fixed message and, as with a server error, calls
                // showLoading.
                if (mRootView != null) {
                    mRootView.showError("网络异常");
                    mRootView.showLoading();
                }
            }
        });
    }

    /**
     * Marks all the user's messages read (signed over id and os), which clears the unread dot.
     */
    public void requestExtraData() {
        String userId = AppUtils2.getUid();
        TreeMap<String, String> signed = new TreeMap<>();
        // Here the user id is signed under the key id rather than appuserid; together with os, the
        // sorted order is id, os.
        signed.put("id", userId);
        signed.put("os", "1");
        // Neither the answer nor a failure is handled; the call is sent only for its effect.
        mModel.readMessage(userId, Esswww.stringFromJNI(application, Esswww.convert(signed)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Clearing application means loadMessages and requestExtraData
        // belong before onDestroy.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
