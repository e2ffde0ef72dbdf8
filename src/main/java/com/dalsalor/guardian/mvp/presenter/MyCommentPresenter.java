/*
 * Asks the MessageContract model for one page of the user's comment messages and reports the reply
 * to a View2. loadComments sends the page together with the uid and token read from AppUtils2. The
 * request runs on the io scheduler and the reply is handled on the main thread. A non-zero code, a
 * failed request, or a null or short list each end with a showLoading call on the view. onDestroy
 * clears the helper references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的评论: the signed-in user's game comments with the replies they got, page by page.
 */
public class MyCommentPresenter extends com.jess.arms.mvp.BasePresenter<MessageContract.Model, MessageContract.View2> {
    /** Comments per page the server sends. */
    public static final int PAGE_SIZE = 10;

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyCommentPresenter(MessageContract.Model model, MessageContract.View2 rootView, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * One page (from 1); a short page also tells the view that no page follows.
     */
    public void loadComments(int page, final boolean isRefresh) {
        // The page becomes a string by concatenation with "", so page 2 is sent as "2". uid and
        // token are fetched at call time and not stored.
        mModel.getMessageData("" + page, AppUtils2.getUid(), AppUtils2.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MessageResult>() {
            @Override
            public void accept(MessageResult result) throws Exception {
                if (mRootView == null) {
                    return;
                }
                // A non-zero code shows the server message, calls showLoading, and returns before
                // any list handling.
                if (result.getCode() != 0) {
                    mRootView.showError(result.getMsg());
                    mRootView.showLoading();
                    return;
                }
                // The list stays null when data is missing. It is still handed to showMessages, so
                // the view has to cope with null.
                List<MessageResult.MessageData.Message> list = result.getData() == null ? null : result.getData().getData();
                mRootView.showMessages(list, isRefresh);
                // With PAGE_SIZE 10, a page of 10 rows makes no further call. A page of 7 rows, or
                // a null list, calls showLoading.
                if (list == null || list.size() < PAGE_SIZE) {
                    mRootView.showLoading();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows a fixed network-error text and then calls showLoading,
                // the same pair of calls as a non-zero code.
                if (mRootView != null) {
                    mRootView.showError("网络异常");
                    mRootView.showLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
