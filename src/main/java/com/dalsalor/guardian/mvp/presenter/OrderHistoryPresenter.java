package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for paged order history and for fetching customer service info.
 */
public class OrderHistoryPresenter extends com.jess.arms.d.b_2<OrderHistoryContract.Model, OrderHistoryContract.View2> {
    private me.jessyan.rxerrorhandler.a.a_2 mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.c.c mAppManager;

    public OrderHistoryPresenter(OrderHistoryContract.Model model, OrderHistoryContract.View2 rootView,
            me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * page and filter go straight to the model with no range check. bLoadMore tells the view
     * whether to add the rows or replace them.
     */
    public void requestOrderHistory(String token, final int page, String filter, final boolean bLoadMore) {
        if (TextUtils.isEmpty(token)) {
            d.a("获取用户数据失败");
            return;
        }

       ((OrderHistoryContract.Model) c_3).getOrderHistory(token, page, filter, bLoadMore)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<OrderHistoryResult>() {
                    @Override
                    public void accept(OrderHistoryResult orderHistoryResult) throws Exception {
                        // On code 0 with no rows, showLoading is called and showOrders is not.
                        if (orderHistoryResult.getCode() == 0) {
                            //获取数据成功
                            if (orderHistoryResult.getData().getData().size() > 0) {
                                d.showOrders(orderHistoryResult.getData().getData(), bLoadMore);
                            } else {
                                d.showLoading();
                            }
                        } else {
                            //获取数据失败
                            d.showError("获取订单记录失败");
                            // Both the non-zero code path and the network error path call
                            // hideLoading after showError, so the loading state always ends on
                            // failure.
                            d.hideLoading();
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        if (d != null) {
                            //获取数据失败
                            d.showError("网络异常");
                            d.hideLoading();
                        }
                    }
                });
    }

    /**
     * An empty token returns with no message at all, unlike requestOrderHistory.
     */
    public void requestUserService(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

       ((OrderHistoryContract.Model) c_3).getUserService6(token)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0) {
                            //获取数据成功
                            d.showUserService(userServiceResult.getData());
                        } else {
                            //获取数据失败
                            d.showError("获取客服信息失败");
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (d != null) {
                            //获取数据失败
                            d.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void a() {
        super.a();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
