/*
 * Fetches a share-earnings summary and a paged share-earnings list for a uid and a gid, passing
 * the literal "1" as the second model argument in both calls. An empty uid or gid stops the call
 * with a message before any request is made. Code 0 results go to showShareEarnings or
 * showShareList, and other codes show a fixed error text. Stream errors only call hideLoading, and
 * only while the view is still set. onDestroy releases the injected helpers after the base
 * cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShareEarningsPresenter extends BasePresenter<ShareEarningsContract.Model, ShareEarningsContract.View2> {
    /**
     * Injected helpers nulled in onDestroy; neither load method reads them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ShareEarningsPresenter(ShareEarningsContract.Model model, ShareEarningsContract.View2 view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * uid is checked before gid, so when both are empty only the first message appears. The whole
     * result object, not just its data, is handed to the view on code 0.
     */
    public void loadShareEarnings(String uid, String gid) {
        if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("获取id失败");
            return;
        } else if (TextUtils.isEmpty(gid)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }
        mModel.getShareEarnings(uid, "1", gid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((ShareEarningsResult) o);
                    }

                    public void onResult(ShareEarningsResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showShareEarnings(result);
                        } else {
                            mRootView.showError("获取分享收益数据失败");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    // Errors are neither printed nor shown as text; the view only gets
                    // hideLoading, and only when mRootView is non-null.
                    public void onError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Unlike the summary call, type and load also go to the model. load is reused in the consumer
     * to tell showShareList how to apply the page.
     */
    public void loadShareEarningsList(String uid, String gid, String type, boolean load) {
        if (TextUtils.isEmpty(uid)) {
            mRootView.showMessage("获取id失败");
            return;
        } else if (TextUtils.isEmpty(gid)) {
            mRootView.showMessage("获取用户id失败");
            return;
        }
        mModel.getShareEarningsList(uid, "1", gid, type, load)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((ShareEarningsListResult) o);
                    }

                    public void onResult(ShareEarningsListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Only a non-empty list reaches showShareList. An empty page calls
                            // showLoading whatever the value of load, so no empty list is ever
                            // pushed to the view.
                            if (result.getData().getData().size() > 0) {
                                mRootView.showShareList(result.getData().getData(), load);
                            } else {
                                mRootView.showLoading();
                            }
                        } else {
                            mRootView.showError("获取分享收益列表失败");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the helper fields are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
