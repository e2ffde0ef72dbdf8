/*
 * Fetches the open-server list for a type and flattens it into a single list of KaifuEntity rows
 * for the view. The today, tomorrow and yesterday groups are appended in that order, each as a
 * title row followed by one row per server, and a null or empty group is skipped. The request runs
 * on the io scheduler and is handled on the Android main thread. A non-zero code, missing data or
 * a failed request all end in showLoading instead of a list, and onDestroy clears the injected
 * collaborators.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OpenServerPresenter extends BasePresenter<OpenServerContract.Model, OpenServerContract.View2> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private AppManager appManager;
    private ImageLoader imageLoader;

    public OpenServerPresenter(OpenServerContract.Model model, OpenServerContract.View2 view, RxErrorHandler rxErrorHandler
            , Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The type is passed to the model unchanged. For example, a response with 2 today entries, no
     * tomorrow entries and 1 yesterday entry yields five rows: the today title, 2 server rows, the
     * history title and 1 server row.
     */
    public void requestOpenServerList(String type) {

        mModel.getOpenServers(type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenServerResult>() {
                    @Override
                    public void accept(OpenServerResult openServerResult) throws Exception {
                        // Only code 0 builds a list; any other code calls showLoading.
                        if (openServerResult.getCode() == 0) {
                            // A new list is built on every response, so the view always receives
                            // the complete set of rows rather than an update to an earlier list.
                            List<KaifuEntity> openServerIterationGameEntities = new ArrayList<KaifuEntity>();
                            if (openServerResult.getData() != null) {

                                // each non-empty group gets a title entry (type 0) followed by its servers (type 1)
                                List<OpenServerResult.Result.Data> todays = openServerResult.getData().getToday();
                                // A null or empty group adds nothing, not even its title row.
                                if (todays != null && todays.size() > 0) {
                                    KaifuEntity todayTitle = new KaifuEntity(0);
                                    todayTitle.setTitle("今日开服");
                                    openServerIterationGameEntities.add(todayTitle);
                                    for (OpenServerResult.Result.Data today : todays) {
                                        KaifuEntity todayContent = new KaifuEntity(1);
                                        todayContent.setData(today);
                                        openServerIterationGameEntities.add(todayContent);
                                    }
                                }

                                // Tomorrow's group comes second and gets its own title, so it
                                // appears below today's servers.
                                List<OpenServerResult.Result.Data> tomorrows = openServerResult.getData().getTomorrow();
                                if (tomorrows != null && tomorrows.size() > 0) {
                                    KaifuEntity tomorrowTitle = new KaifuEntity(0);
                                    tomorrowTitle.setTitle("即将开服");
                                    openServerIterationGameEntities.add(tomorrowTitle);
                                    for (OpenServerResult.Result.Data tomorrow : tomorrows) {
                                        KaifuEntity tomorrowContent = new KaifuEntity(1);
                                        tomorrowContent.setData(tomorrow);
                                        openServerIterationGameEntities.add(tomorrowContent);
                                    }
                                }

                                // Yesterday's group is appended last, so past servers sit below
                                // both today's and upcoming ones.
                                List<OpenServerResult.Result.Data> yesterdays = openServerResult.getData().getYesterday();
                                if (yesterdays != null && yesterdays.size() > 0) {
                                    KaifuEntity yesterdayTitle = new KaifuEntity(0);
                                    yesterdayTitle.setTitle("历史开服");
                                    openServerIterationGameEntities.add(yesterdayTitle);
                                    for (OpenServerResult.Result.Data yesterday : yesterdays) {
                                        KaifuEntity yesterdayContent = new KaifuEntity(1);
                                        yesterdayContent.setData(yesterday);
                                        openServerIterationGameEntities.add(yesterdayContent);
                                    }
                                }
                                // The list is shown even when all three groups were empty, in
                                // which case the view gets an empty list.
                                mRootView.showOpenServers(openServerIterationGameEntities);
                                // After the list is shown, the data's remark text goes through
                                // showError, so whenever the code is 0 and data is present, the
                                // view receives it as a message.
                                mRootView.showError(openServerResult.getData().getRemark());

                            } else {
                                // A code of 0 with null data is handled the same way as a non-zero
                                // code.
                                mRootView.showLoading();
                            }

                        } else {
                            mRootView.showLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request prints its stack trace and, if a view is
                        // still attached, shows the loading state without any error text.
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the stored references are cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
