package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the recommend list; results reach the view on the scheduler set by observeOn, and
 * failed requests are retried by the b_2(2, 0) handler.
 */
public class RecommendPresenter extends com.jess.arms.d.b_2<RecommendContract.Model, RecommendContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;

    public RecommendPresenter(RecommendContract.Model model, RecommendContract.View2 rootView, me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The page number is sent as a String; isRefresh is passed both to the request and to the
     * view, so the view can tell a refresh from loading more.
     */
    public void requestRecommend(String token, int page, final String type, final boolean isRefresh) {
        c_3.getRecommendGames(token, page + "", type, isRefresh)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new me.jessyan.rxerrorhandler.b.b_2(2, 0))
                .subscribe(new io.reactivex.b.f<RecommentResult>() {
                    @Override
                    public void accept(RecommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Games are shown only when type is "2"; for any other type a
                            // successful response gives the view no callback.
                            if (type.equals("2")) {
                                // An empty page calls showEmpty instead of showGames; getData() is
                                // assumed to be non-null when the code is 0.
                                if (result.getData().getData().size() > 0) {
                                    d.showGames(result.getData().getData(), isRefresh, result.getData().getPageTotal());
                                } else {
                                    d.showEmpty();
                                }
                            }
                        } else {
                            d.showError(result.getMsg());
                        }

                        // The notice-window event is posted after every response while
                        // Constant.HAS_REQUEST_NOTICE is false, whatever the response code.
                        if (!Constant.HAS_REQUEST_NOTICE) {
                            EventBus.getDefault().post(true, "request_notice_window");

                        }
                    }
                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the view is told only that loading is complete, and only
                        // while it is still attached; no error message is shown.
                        if (d!=null)
                        d.showComplete();
                        throwable.printStackTrace();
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
