/*
 * Loads pages of a user's withdrawal records for the WithdrawalsListContract view. loadWithdrawals
 * rejects an empty user id up front. Otherwise it requests through the model on the IO scheduler
 * and handles the reply on the Android main thread, wrapping each returned record for the list and
 * passing along the totals. The isRefresh flag goes both to the model and back to the view, so the
 * view receives the same flag that shaped the request. onDestroy drops the injected collaborators
 * after base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/*
 * 提现记录info
 */
public class WithdrawalsListPresenter extends BasePresenter<WithdrawalsListContract.WithdrawalsListModel, WithdrawalsListContract.WithdrawalsListView> {
    /**
     * Injected collaborators, held until onDestroy; the load uses mModel and mRootView from the
     * base class.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public WithdrawalsListPresenter(WithdrawalsListContract.WithdrawalsListModel model, WithdrawalsListContract.WithdrawalsListView rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * isRefresh is final because the result consumer reads it.
     */
    public void loadWithdrawals(final String userId, String type, final boolean isRefresh){
        // A null or empty id shows an error and sends no request.
        if(TextUtils.isEmpty(userId)){
            mRootView.showWithdrawalsError("获取数据出错");
        }else{
            mModel.loadWithdrawals(userId, type, isRefresh).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleResult((WithdrawalsListResult) o);
                        }

                        public void handleResult(WithdrawalsListResult result) throws Exception{
                            if(result.getCode() == 0){
                                // The record list sits one level down inside the data object; an
                                // empty list only hides the loading indicator and leaves the list
                                // unchanged.
                                if(result.getData().getData().size() > 0){
                                    List<WithdrawalItem> withdrawalItemList = new ArrayList<>();
                                    for(int i = 0; i < result.getData().getData().size(); i++){
                                        // Each record is wrapped with 0 as the first
                                        // WithdrawalItem argument, keeping the server's order.
                                        withdrawalItemList.add(new WithdrawalItem(0,
                                                result.getData().getData().get(i)));
                                    }
                                    // The total is turned into a String by concatenation, so a
                                    // total of 12 becomes "12"; the two money values pass through
                                    // unchanged.
                                    mRootView.showWithdrawals(withdrawalItemList, isRefresh, result.getData().getTotal()+ "",
                                            result.getData().getCount_money(), result.getData().getSuccess_money());
                                }else{
                                    mRootView.hideWithdrawalsLoading();
                                }
                            }else{
                                // Any non-zero code shows a fixed data-failure message instead of
                                // the server's own.
                                mRootView.showWithdrawalsError("获取数据失败");
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleError((Throwable) o);
                        }

                        // Request failures print the stack trace and switch the view to its empty
                        // state rather than showing an error message.
                        public void handleError(Throwable e) throws Exception{
                            e.printStackTrace();
                            if(mRootView != null){
                                mRootView.showEmptyWithdrawals();
                            }
                        }
                    });
        }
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
