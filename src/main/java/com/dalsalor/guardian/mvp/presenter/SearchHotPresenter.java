/*
 * Backs the hot-comment search screen. It offers two independent calls: loadHotRecords fetches the
 * user's recent game records once, and searchHotComments fetches one page at a time of games
 * matching the typed name. Both run on the io scheduler and deliver results on the Android main
 * thread. Results are dropped when mRootView is null. Search results are split into first page,
 * empty first page and appended later pages. Whether more pages exist is judged from the page
 * length against PAGE_SIZE. loadHotRecords only updates the view on success and otherwise only
 * prints the error.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the hot-comment search: the user's recently recharged and downloaded games, and
 * the games with hot comments whose name holds the typed text, page by page.
 */
public class SearchHotPresenter extends com.jess.arms.mvp.BasePresenter<SearchHotContract.SearchHotModel, SearchHotContract.SearchHotView> {
    /**
     * This value is both the page size sent with each search request and the threshold for
     * hasMore.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * These are injected collaborators held until onDestroy sets them to null.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public SearchHotPresenter(SearchHotContract.SearchHotModel model, SearchHotContract.SearchHotView rootView, RxErrorHandler errorHandler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /** The model's slots are token, device id, user id and a game name filter (none). */
    public void loadHotRecords() {
        // There is no loading or error state for this call. Only a zero code with data reaches the
        // view.
        mModel.loadHotRecords(AppUtils2.getToken(), AppUtils2.getDeviceId(), AppUtils2.getUid(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHotRecordResult>() {
                    @Override
                    public void accept(SearchHotRecordResult result) throws Exception {
                        if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                            mRootView.showHotRecord(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /** Page (from 1) of the games with hot comments named like gameName. */
    public void searchHotComments(String gameName, final int page) {
        // Page size and page go as strings. The last argument is page == 1, so it is true only
        // when the first page is requested.
        mModel.loadHotComments(PAGE_SIZE + "", page + "", AppUtils2.getDeviceId(), gameName, page == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHotCommentResult>() {
                    @Override
                    public void accept(SearchHotCommentResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // Loading is hidden before the code check, so the spinner also clears when
                        // the server returns an error.
                        mRootView.hideHotLoading();
                        if (result.getCode() != 0) {
                            mRootView.showHotError(result.getMsg());
                            return;
                        }
                        // A null outer or inner data object is treated as an empty page.
                        List<SearchHotCommentResult.DataBeanX.DataBean> items = result.getData() == null || result.getData().getData() == null
                                ? new ArrayList<SearchHotCommentResult.DataBeanX.DataBean>() : result.getData().getData();
                        // a short page is the last one
                        boolean hasMore = items.size() >= PAGE_SIZE;
                        // Later pages are always passed to appendHotComments, even when empty. For
                        // example, page 1 with 10 items gives showHotComments(items, true), page 1
                        // with 4 gives hasMore false, and page 1 with 0 gives showEmptyHot. A last
                        // page of exactly 10 items still reports true, so the next request returns
                        // 0 items and is appended with hasMore false.
                        if (page > 1) {
                            mRootView.appendHotComments(items, hasMore);
                        } else if (items.isEmpty()) {
                            mRootView.showEmptyHot();
                        } else {
                            mRootView.showHotComments(items, hasMore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden here as well, so a failed request never leaves the
                        // spinner running.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.hideHotLoading();
                            mRootView.showHotError("网络异常，请稍后重试");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, then the four injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
