/*
 * Loads a game's strategy list for the current user id and a role. The call runs on the IO
 * scheduler with two retries, and the view is updated on the Android main thread. A reply with
 * entries goes to showStrategies with the refresh flag and the last page number, an empty reply
 * ends in the no-data state, and a failure code or thrown error shows a message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.jess.arms.widget.imageloader.ImageLoader;

public class StrategyPresenter extends com.jess.arms.mvp.BasePresenter<StrategyContract.Model, StrategyContract.View2> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public StrategyPresenter(StrategyContract.Model model, StrategyContract.View2 view2, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view2);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void requestStrategy(String gameId, String role, final boolean isReflash) {
        // A null or empty gameId makes the whole method a no-op, with no request and no view
        // callback.
        if (!TextUtils.isEmpty(gameId)) {
            mModel.getStrategies(AppUtils2.getUserId() + "", gameId, role)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0))
                    .subscribe(new io.reactivex.functions.Consumer<GameStrategyResult>() {
                                   @Override
                                   public void accept(GameStrategyResult result) throws Exception {
                                       // Replies that arrive when the view is null are dropped
                                       // before any field of the reply is read.
                                       if (mRootView == null)
                                           return;
                                       if (result.getCode() == 0) {
                                           if (result.getData().getData().size() > 0) {
                                               // For example, three entries on a refresh go out
                                               // together with the reply's last_page value and
                                               // isReflash set to true.
                                               mRootView.showStrategies(result.getData().getData(), isReflash, result.getData().getLast_page());
                                           } else {
                                               // On a refresh, the load-complete callback comes
                                               // before the no-data state. When loading more, only
                                               // the no-data state is shown.
                                               if (isReflash)
                                                   mRootView.showLoadComplete();
                                               mRootView.showNoData();
                                           }
                                       } else {
                                           // Non-zero codes pass the server message straight to
                                           // the view.
                                           mRootView.showError(result.getMsg());
                                       }
                                   }
                               },
                            new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A thrown error, reached once the retries run out, shows a
                                    // fixed message.
                                    throwable.printStackTrace();
                                    // Both paths check the view for null before calling
                                    // it.
                                    if (mRootView!=null)
                                    mRootView.showError("网络异常");
                                }
                            });
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four helper references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
