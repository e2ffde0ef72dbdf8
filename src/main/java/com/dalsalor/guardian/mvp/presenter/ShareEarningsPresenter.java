package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.c.c;
import com.jess.arms.d.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.a.a_2;

/**
 * Presenter for share-earnings data. It holds the injected collaborators until a() releases them.
 */
public class ShareEarningsPresenter extends b_2<ShareEarningsContract.Model, ShareEarningsContract.View2> {
    private a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private c appManager;

    public ShareEarningsPresenter(ShareEarningsContract.Model model, ShareEarningsContract.View2 view, a_2 errorHandler, Application application, ImageLoader imageLoader, c appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Both ids must be non-empty. uid is checked first, so when both are empty only the first
     * message appears, and no request is made in either case.
     */
    public void loadShareEarnings(String uid, String gid) {
        if (TextUtils.isEmpty(uid)) {
            d.showMessage("获取id失败");
            return;
        } else if (TextUtils.isEmpty(gid)) {
            d.showMessage("获取用户id失败");
            return;
        }
        // The second argument is always the literal "1". The request runs on an RxJava scheduler,
        // and results are delivered on the Android main thread so the callbacks can update the UI.
        c_3.getShareEarnings(uid, "1", gid)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((ShareEarningsResult) o);
                    }

                    public void onResult(ShareEarningsResult result) throws Exception {
                        // Only code 0 counts as success. Any other code shows a fixed failure
                        // text, not the server's message.
                        if (result.getCode() == 0) {
                            d.showShareEarnings(result);
                        } else {
                            d.showError("获取分享收益数据失败");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    // The error path only hides loading and shows no message.
                    public void onError(Throwable throwable) throws Exception {
                        if (d != null) {
                            d.hideLoading();
                        }
                    }
                });
    }

    public void loadShareEarningsList(String uid, String gid, String type, boolean load) {
        if (TextUtils.isEmpty(uid)) {
            d.showMessage("获取id失败");
            return;
        } else if (TextUtils.isEmpty(gid)) {
            d.showMessage("获取用户id失败");
            return;
        }
        c_3.getShareEarningsList(uid, "1", gid, type, load)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((ShareEarningsListResult) o);
                    }

                    public void onResult(ShareEarningsListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData().getData().size() > 0) {
                                d.showShareList(result.getData().getData(), load);
                            } else {
                                d.showLoading();
                            }
                        } else {
                            d.showError("获取分享收益列表失败");
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        if (d != null) {
                            d.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
