/*
 * Loads a paged list of VIP levels and a welfare list for a game, and hands view-ready data to the
 * view. loadVipList reshapes the per-level response into parallel lists and a flattened platform
 * discount table. It wraps these in VipParserData and passes them on with the response total.
 * loadWelfare forwards a non-empty list or shows the empty state. Both requests run on the io
 * scheduler and handle results on the Android main thread, and each view call first checks that a
 * view is attached.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class VipPresenter extends com.jess.arms.mvp.BasePresenter<WelfareContract.Model, WelfareContract.View2> {

    /**
     * This and the three fields below are held from construction until onDestroy sets them to
     * null.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public VipPresenter(WelfareContract.Model model, WelfareContract.View2 rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager
    ) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * type is not sent to the model; it only decides whether platform discounts are built. gameId,
     * status and pageIndex go to getVipData.
     */
    public void loadVipList(final String gameId, final String type, String status, final boolean isRefresh, String pageIndex) {
        mModel.getVipData(gameId, status, pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipResult>() {
                    @Override
                    public void accept(VipResult vipResult) throws Exception {
                        // Success needs code 0, non-null data and at least one level; anything
                        // else falls to the else branch below.
                        if (vipResult.getCode() == 0 && vipResult.getData() != null && vipResult.getData().getData().size() > 0) {

                            // These lists are filled in step, so index k in levels, orginMoney and
                            // comment all describe the same level.
                            List<String> levels = new ArrayList<>();
                            List<Integer> orginMoney = new ArrayList<>();
                            List<String> discountMoney = new ArrayList<>();
                            List<VipAndPowerEntity> comment = new ArrayList<>();
                            List<VipResult.DataBeanX.Result.Platform> pt = new ArrayList<>();
                            // When type is "2", or the first level has no platforms, pt and
                            // discountMoney stay empty. Otherwise the first level's platforms
                            // become the columns for every level.
                            if (!"2".equals(type) && null != vipResult.getData().getData().get(0).getPlatform()) {
                                pt.addAll(vipResult.getData().getData().get(0).getPlatform());
                                //平台
                                for (int i = 0; i < pt.size(); i++) {
                                    if (!isRefresh) {
                                        discountMoney.add(pt.get(i).getName());
                                    }
                                    for (int j = 0; j < vipResult.getData().getData().size(); j++) {
                                        // Each level needs at least as many discount entries as
                                        // the first level has platforms, or get(i) throws. Each
                                        // value is turned into text by string concatenation.
                                        discountMoney.add(vipResult.getData().getData().get(j).getDiscount_money().get(i) + "");
                                    }
                                }
                            }
                            // Runs for every type, in response order, appending one entry per
                            // level to each of the three lists.
                            for (VipResult.DataBeanX.Result dataBean : vipResult.getData().getData()) {
                                levels.add(dataBean.getLevel());
                                orginMoney.add(dataBean.getMoney());
                                comment.add(new VipAndPowerEntity(dataBean.getLevel(),
                                        dataBean.getPower(), dataBean.getCondition()));
                            }

                            // The constructor takes levels, level entities, original amounts,
                            // discounts and platforms in that order, which differs from the order
                            // the lists were declared.
                            VipParserData vipParserData = new VipParserData(levels, comment,
                                    orginMoney, discountMoney, pt);

                            // Logs each original amount under the tag "pre"; nothing here affects
                            // the view.
                            for (Integer m : orginMoney) {
                                Log.e("pre", m + "");
                            }
                            // The response total is passed next to the parsed data and the
                            // isRefresh flag.
                            if (mRootView != null)
                                mRootView.showVipData(vipParserData, isRefresh, vipResult.getData().getTotal());
                        } else {
                            // Reached on a non-zero code, null data or an empty level list. When
                            // isRefresh is false the view shows no data; when it is true the view
                            // is told that loading is complete.
                            if (mRootView == null) return;
                            if(!isRefresh){
                                mRootView.showNoData();
                            } else {
                                LogUtils.e("xxx","hide");
                                mRootView.showLoadComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including an exception thrown while parsing in the success
                        // consumer, is printed and ends with showNoData.
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showNoData();
                    }
                });
    }

    /**
     * Only gameId is sent, with no paging or refresh flag.
     */
    public void loadWelfare(String gameId) {
        mModel.getWelfare(gameId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameWelfareResult>() {
                    @Override
                    public void accept(GameWelfareResult gameWelfareResult) throws Exception {
                        // Returns early when no view is attached. Code 0 with a non-empty list
                        // shows the welfare list; a null or empty list, or a non-zero code, shows
                        // the empty state.
                        if (mRootView == null) return;
                        if (gameWelfareResult.getCode() == 0) {
                            if (gameWelfareResult.getDataList() != null && gameWelfareResult.getDataList().size() > 0) {
                                mRootView.showWelfare(gameWelfareResult.getDataList());
                            } else {
                                if (mRootView != null)
                                    mRootView.showVipEmpty();
                            }
                        } else {
                            mRootView.showVipEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are not printed here; they only switch the view to the empty
                        // state.
                        if (mRootView != null)
                            mRootView.showVipEmpty();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter is cleaned up first, then the four stored objects are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
