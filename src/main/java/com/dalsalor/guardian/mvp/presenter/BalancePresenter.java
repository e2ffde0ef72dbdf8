/*
 * Drives a balance screen and a withdrawal request for the logged-in user through the
 * AccountBindContract model and view. withdraw checks its input fields in order and sends them
 * through the model's submitBind, together with the cached user's ids, only when every check
 * passes. loadBalance fetches the balance through loadBindInfo, writes it into the cached user
 * data and its saved copy, then hands it to the view. Both requests run on the IO scheduler and
 * deliver their results on the Android main thread, so view calls happen on the UI thread.
 * onDestroy releases the injected collaborators after the base cleanup.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BalancePresenter extends BasePresenter<AccountBindContract.AccountBindModel, AccountBindContract.AccountBindView> {
    /**
     * Injected collaborators are kept until onDestroy clears them; the methods below work through
     * mModel and mRootView from the base class instead.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Passes the model and view to the base class and stores the four remaining collaborators.
     */
    public BalancePresenter(AccountBindContract.AccountBindModel model, AccountBindContract.AccountBindView rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Validation stops at the first failure, shown through showBindError, in this order: login,
     * amount, account, name, password; no request is sent in that case. For example, an empty
     * amount with an empty password reports only the amount.
     */
    public void withdraw(String money, String alipayaccount, String alipayname, String password){
        if(!GuardianApplication.isLoggedIn()){
            mRootView.showBindError("请先登录");
        }else if(TextUtils.isEmpty(money)){
            mRootView.showBindError("金额不能为空");
        }else if(TextUtils.isEmpty(alipayaccount)){
            mRootView.showBindError("支付宝账号不能为空");
        }else if(TextUtils.isEmpty(alipayname)){
            mRootView.showBindError("姓名不能为空");
        }else  if(TextUtils.isEmpty(password)){
            mRootView.showBindError("安全密码不能为空");
        }else{

            // Reached only when logged in; the user's userid, phone and id are sent with the four
            // form values.
            UserDataBean userDataBean = GuardianApplication.getUserData();
            mModel.submitBind(userDataBean.getUserid(), userDataBean.getPhone(), userDataBean.getId(), money, alipayaccount, alipayname, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleResult((BaseResult) o);
                }

                public void handleResult(BaseResult result) throws Exception{
                    // Code 0 counts as success and only hides the progress indicator; any other
                    // code shows the server message as an error.
                    if(result.getCode() == 0){
                        mRootView.hideBindProgress();
                    }else{
                        mRootView.showBindError(result.getMsg());
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
                }

                // Transport or parse failures print the stack trace and show a network-error
                // message while a view is attached.
                public void handleError(Throwable e) throws Exception{
                    e.printStackTrace();
                    if(mRootView != null){
                        mRootView.showBindError("网络异常");
                    }
                }
            });
        }
    }

    /**
     * Reads the cached user's id with no null check, so it assumes user data is already present.
     */
    public void loadBalance(){
        String userId = GuardianApplication.getUserData().getId();
        mModel.loadBindInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseResult) o);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        // On code 0 the returned value becomes the cached user's balance, and the
                        // user's toString form is saved under the key "user" in the app's
                        // preferences, so later reads of the cached user see the new balance; the
                        // view then receives the same value.
                        if(result.getCode() == 0){
                            UserDataBean userDataBean = GuardianApplication.getUserData();
                            if(userDataBean != null){
                                userDataBean.setBalance(result.getData());
                                SpUtils.putString(AppUtils2.getSpName(), "user", userDataBean.toString());
                            }
                            mRootView.showBindResult(result.getData());
                        }else{
                            // Non-zero codes go to showMessage rather than showBindError.
                            mRootView.showMessage(result.getMsg());
                        }

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception{
                        e.printStackTrace();
                        if(mRootView != null){
                            mRootView.showBindError("网络异常");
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
