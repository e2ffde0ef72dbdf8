/*
 * Loads a user's order history pages and customer-service details for the order history view.
 * requestOrderHistory and requestUserService each check the token, call the model, run the request
 * on the io scheduler and handle the result on the Android main thread. Code-0 results go to
 * showOrders or showUserService. Other codes and thrown errors show error messages. The two
 * requests are independent of each other. onDestroy releases the injected references after the
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

public class OrderHistoryPresenter extends com.jess.arms.mvp.BasePresenter<OrderHistoryContract.Model, OrderHistoryContract.View2> {
    /**
     * These four references are set by the constructor and set to null in onDestroy.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public OrderHistoryPresenter(OrderHistoryContract.Model model, OrderHistoryContract.View2 rootView,
            me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * page and filter go to the model unchanged. bLoadMore is passed to the model and is also
     * handed back to the view with the rows, so the view receives the same flag the request used.
     */
    public void requestOrderHistory(String token, final int page, String filter, final boolean bLoadMore) {
        if (TextUtils.isEmpty(token)) {
            mRootView.showError("获取用户数据失败");
            return;
        }

       ((OrderHistoryContract.Model) mModel).getOrderHistory(token, page, filter, bLoadMore)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<OrderHistoryResult>() {
                    @Override
                    public void accept(OrderHistoryResult orderHistoryResult) throws Exception {
                        // With code 0, a list of at least one row goes to showOrders, and an empty
                        // list calls showLoading instead. Both getData() levels must be non-null;
                        // if either is null, the consumer throws and RxJava passes the exception
                        // to the error consumer. A non-zero code shows an error and then hides
                        // loading.
                        if (orderHistoryResult.getCode() == 0) {
                            //获取数据成功
                            if (orderHistoryResult.getData().getData().size() > 0) {
                                mRootView.showOrders(orderHistoryResult.getData().getData(), bLoadMore);
                            } else {
                                mRootView.showLoading();
                            }
                        } else {
                            //获取数据失败
                            mRootView.showError("获取订单记录失败");
                            mRootView.hideLoading();
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prints the stack trace. If the view is present, it shows a network
                        // message and hides loading, the same end state as the non-zero code path.
                        throwable.printStackTrace();

                        if (mRootView != null) {
                            //获取数据失败
                            mRootView.showError("网络异常");
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Unlike requestOrderHistory, an empty token returns without telling the view. The data comes
     * from getUserService6, and a non-zero code shows a fixed message, not server text.
     */
    public void requestUserService(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

       ((OrderHistoryContract.Model) mModel).getUserService6(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0) {
                            //获取数据成功
                            mRootView.showUserService(userServiceResult.getData());
                        } else {
                            //获取数据失败
                            mRootView.showError("获取客服信息失败");
                        }
                    }

                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No stack trace is printed here; the view, if present, only gets the
                        // network message.
                        if (mRootView != null) {
                            //获取数据失败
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
