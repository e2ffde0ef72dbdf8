/*
 * Loads the signed-in user's application records one page at a time for a status tab, plus the
 * user's customer service details, and passes the outcome to the view. Each request is a model
 * Observable that is subscribed on the io scheduler and observed on the Android main thread, so
 * view methods run on the UI thread. Record loading checks the login first. Every failure on that
 * path (no login, nonzero code, network error) goes through the same showLoading-then-showError
 * pair. The service lookup updates the view only on success. Each result callback checks mRootView
 * for null first, because a response can arrive after the view is gone.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 申请记录: one status tab of the signed-in user's welfare applications, page by page, and the
 * customer service info the rows' service button shows.
 */
public class RebateRecordPresenter extends BasePresenter<RebateRecordContract.Model, RebateRecordContract.View2> {
    /**
     * These are injected collaborators held for the presenter's lifetime; onDestroy sets all four
     * to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public RebateRecordPresenter(RebateRecordContract.Model model, RebateRecordContract.View2 rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Page 1 replaces the rows, later pages are added; an empty page ends the list (showLoading).
     * status "0" asks for every application.
     */
    public void loadRebateRecords(String status, final int page) {
        // Without a login no request is sent, and the view gets the same
        // showLoading-then-showError pair as the other failure paths.
        if (!AppParamsUtils.isLogin()) {
            mRootView.showLoading();
            mRootView.showError("请先登录");
            return;
        }
        // The user id is read at call time, not stored. The model takes user id, page, then
        // status, in that order.
        mModel.getRebateRecords(AppParamsUtils.getAppUserid(), page, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RebateRecordResult>() {
                    @Override
                    public void accept(RebateRecordResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // Any nonzero code counts as a failure, and the server's message is shown
                        // unchanged.
                        if (result.getCode() != 0) {
                            mRootView.showLoading();
                            mRootView.showError(result.getMessage());
                            return;
                        }
                        // A null list is treated as empty, so the checks below need no null test.
                        List<RebateRecordResult.DataListBean> records = result.getDataList() == null
                                ? new ArrayList<RebateRecordResult.DataListBean>() : result.getDataList();
                        // Page 1 always reaches the view, even when empty, so an empty tab clears
                        // the old rows; a later page reaches it only if it has rows. For example,
                        // page 1 with 0 rows gives showRebateRecords(empty, false), page 2 with 5
                        // rows gives showRebateRecords(rows, true), and page 3 with 0 rows skips
                        // this call.
                        if (page == 1 || records.size() > 0) {
                            mRootView.showRebateRecords(records, page > 1);
                        }
                        if (records.isEmpty()) {
                            mRootView.showLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showLoading();
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * There is no login check here: the caller supplies the user id, and a failed lookup leaves
     * the view as it was.
     */
    public void loadUserService(String appUserId) {
        mModel.getUserService(appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        // A nonzero code or null data is dropped without telling the view.
                        if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                            mRootView.showUserService(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are only printed; the view is not told.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the four references this presenter holds are
        // cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
