/*
 * Presenter for a charge-account screen that checks user-entered fields, calls one of the model's
 * RxJava requests on an IO thread and passes results to the view on the Android main thread. Most
 * public methods follow the same path: validate inputs, send the request with the current user id,
 * then send the data to a view method when the server code is 0. Some methods show the server
 * message for other codes, and stream errors are only printed. onDestroy clears the held
 * collaborators after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountBindPresenter extends BasePresenter<ChargeAccountContract.ChargeAccountModel, ChargeAccountContract.ChargeAccountView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView. The
     * other four collaborators are only held here.
     */
    public AccountBindPresenter(ChargeAccountContract.ChargeAccountModel model, ChargeAccountContract.ChargeAccountView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy() so the presenter no longer holds the
        // Application, image loader or app manager once its view is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

    }
    //充值账号
    public void chargeAccount(String pddgameid, String gameid, String gamename, boolean isForword){
        // Fields are checked in order and only the first empty one is reported. For example, if
        // both pddgameid and gameid are empty, the view gets only the first message.
        // TextUtils.isEmpty treats null and "" the same way.
        if (TextUtils.isEmpty(pddgameid)){
            mRootView.showMessage("账号不能为空");
        }else if (TextUtils.isEmpty(gameid)){
            mRootView.showMessage("平台id不能为空");
        }else if (TextUtils.isEmpty(gamename)){
            mRootView.showMessage("游戏id不能为空");
        }else {
            // The user id becomes a String by concatenating it with "", and the second argument is
            // always "1". The work runs on Schedulers.io() and the result is observed on the main
            // thread, so the callback can touch mRootView.
            mModel.submitCharge(AppUtils2.getUserId() + "", "1", pddgameid, gameid, gamename)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChargeAccountResult>() {
                        @Override
                        public void accept(ChargeAccountResult result) throws Exception {
                            // Only code 0 reaches the view, with isForword passed through
                            // unchanged. Any other code is dropped with no message.
                            if (result.getCode()==0){
                                mRootView.showChargeList(result.getData(),isForword);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network and parse failures are only printed to the log. The view
                            // gets no feedback.
                            throwable.printStackTrace();
                        }
                    });
        }
    }
    //加载通知
    public void loadDiscountList(){
        // No input is checked here. The request carries only the current user id.
        mModel.loadChargeStatus(AppUtils2.getUserId() + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 sends the data to the notice view. Any other code shows the
                        // server's msg text instead.
                        if (result.getCode()==0){
                            mRootView.showChargeNotice(result.getData());
                        }else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
    //绑定账号
    public void bindAccount(String gameId,String gameName,String accountName,String orderNo){
        if ("100".equals(gameName)){

        }else if (TextUtils.isEmpty(gameId)){
            mRootView.showMessage("游戏id不能为空");
        }else if (TextUtils.isEmpty(gameName)){
            mRootView.showMessage("平台id不能为空");
        }else if (TextUtils.isEmpty(accountName)){
            mRootView.showMessage("绑定账号不能为空");
        }else {
            // orderNo is passed on exactly as given and is never checked for empty or null.
            mModel.loadAccountDiscount(AppUtils2.getUserId()+"",gameId,gameName,accountName,orderNo)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AccountDiscountResult>() {
                        @Override
                        public void accept(AccountDiscountResult result) throws Exception {
                            // As in chargeAccount, only code 0 reaches the view. Other codes get
                            // no message.
                            if (result.getCode()==0){
                                mRootView.showAccountDiscount(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }
    public void checkVersion(String orderCode,String userId){
        // The request is sent only when both arguments are non-empty. Otherwise the method returns
        // with no message. The model receives the current user id, a fixed "1" and
        // Constant.versionCode as a String.
        if (!TextUtils.isEmpty(orderCode)&&!TextUtils.isEmpty(userId)){
            mModel.createChargeOrder(AppUtils2.getUserId() + "", "1", Constant.versionCode + "", orderCode, userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PagedIds>() {
                        @Override
                        public void accept(PagedIds pagedIds) throws Exception {
                            // There is no code check here: every emitted PagedIds goes straight to
                            // the view.
                            mRootView.showChargeOrder(pagedIds);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

        }
    }
    public void loadGameDetail(String gameId,GamesItem gamesItem){
        // gameId is passed to the model with no empty check.
        mModel.cancelCharge(gameId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 shows the returned data as a warning. Any other code shows the
                        // server message.
                        if (result.getCode()==0){
                            mRootView.showChargeWarning(result.getData());
                        }else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

}
