/*
 * Loads the user's rebate records page by page through the RebateListContract model. Each page
 * goes to a View2 together with a flag that says whether the page was full. loadRebates checks
 * login first, then shows loading and runs the request on the io scheduler, handling the reply on
 * the main thread. A successful reply is normalised so the view gets a non-null list, and every
 * failure shows an error text. onDestroy clears the helper references after the base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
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
 * 返利记录: the signed-in user's rebate records, one page at a time.
 */
public class RebateListPresenter extends BasePresenter<RebateListContract.Model, RebateListContract.View2> {
    /** Rows per page; a shorter page is the last one. */
    public static final int PAGE_SIZE = 10;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public RebateListPresenter(RebateListContract.Model model, RebateListContract.View2 rootView,
                               RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadRebates(int page) {
        // Without a login the method shows an error and returns before showLoading or any model
        // call, so no request is made.
        if (!AppParamsUtils.isLogin()) {
            mRootView.showError("请先登录");
            return;
        }
        mRootView.showLoading();
        // The user id is read from AppParamsUtils at call time. Page and size are sent as strings,
        // so page 1 goes as "1" with size "10".
        mModel.getRebateList(AppParamsUtils.getAppUserid(), page + "", PAGE_SIZE + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RebateListResult>() {
                    @Override
                    public void accept(RebateListResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // A missing data object or a missing inner list becomes an empty
                            // ArrayList, so showRebates never receives null.
                            List<RebateListResult.DataBeanX.DataBean> rebates = result.getData() == null || result.getData().getData() == null
                                    ? new ArrayList<RebateListResult.DataBeanX.DataBean>() : result.getData().getData();
                            // The flag is true only for a full page. 10 rows gives true; 4 rows or
                            // an empty list gives false.
                            mRootView.showRebates(rebates, rebates.size() >= PAGE_SIZE);
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows a fixed network-error text; the throwable is not
                        // passed on.
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
