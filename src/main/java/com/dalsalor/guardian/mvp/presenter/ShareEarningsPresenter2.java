package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for the share earnings screen and the list of users who came in through sharing. It
 * reaches the model through c_3 and the view through d, both from the base class.
 */
public class ShareEarningsPresenter2 extends com.jess.arms.d.b_2<ShareUserContract.Model, ShareUserContract.View2> {
    private me.jessyan.rxerrorhandler.a.a_2 mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.c.c mAppManager;

    /**
     * Keeps the injected collaborators only until a() clears them. Nothing in this class reads
     * them back.
     */
    public ShareEarningsPresenter2(ShareUserContract.Model model, ShareUserContract.View2 rootView,
            me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Both ids are required. On an empty gameId or userId the view gets a message through a_ and
     * no request is made.
     */
    public void requestShareEarnings(String gameId, String userId) {
        if (TextUtils.isEmpty(gameId)) {
            d.a_("获取id失败");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            d.a_("获取用户id失败");
            return;
        }

        // The fixed "1" is passed to the model on every call. The request runs on an
        // io.reactivex.e.a_2.b() scheduler and its result comes back on io.reactivex.a.b.a_2.a()
        // before it touches the view.
        c_3.getShareEarnings(gameId, "1", userId)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<ShareEarningsResult>() {
                    @Override
                    public void accept(ShareEarningsResult shareEarningsResult) throws Exception {
                        // Code 0 counts as success. Any other code shows a fixed error and leaves
                        // out the server's message.
                        if (shareEarningsResult.getCode() == 0) {
                            //获取数据成功
                            d.showShareEarnings(shareEarningsResult);
                        } else {
                            d.showError("获取分享用户数据失败");
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // d is checked here but not in the success branch above. If a() runs
                        // before the response arrives, only this path guards against a cleared
                        // view.
                        if (d != null) {
                            //获取数据失败
                            d.hideLoading();
                        }
                    }
                });
    }

    /**
     * isRefresh goes to the model and to the view. With the view it decides whether new rows
     * replace the list or are added to it.
     */
    public void requestShareUserList(String gameId, String userId, String keyWord, final boolean isRefresh) {
        if (TextUtils.isEmpty(gameId)) {
            d.a_("获取id失败");
            return;
        }

        if (TextUtils.isEmpty(userId)) {
            d.a_("获取用户id失败");
            return;
        }

        c_3.getShareUsers(gameId, "1", userId, keyWord, isRefresh)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<ShareUserListResult>() {
                    @Override
                    public void accept(ShareUserListResult shareUserResult) throws Exception {
                        // Success with an empty inner list calls showLoading instead of
                        // showShareUsers. The view therefore never gets an empty list to render.
                        if (shareUserResult.getCode() == 0) {
                            //获取数据成功
                            if (shareUserResult.getData().getData().size() > 0) {
                                d.showShareUsers(shareUserResult.getData().getData(), isRefresh);
                            } else {
                                d.showLoading();
                            }
                        } else {
                            d.showError("获取分享用户列表失败");
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (d != null) {
                            //获取数据失败
                            d.hideLoading();
                        }
                    }
                });
    }

    /**
     * Drops the injected references after the base class teardown, so the presenter keeps none of
     * them once it is released.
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
