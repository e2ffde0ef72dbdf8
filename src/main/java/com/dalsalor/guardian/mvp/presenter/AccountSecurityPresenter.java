package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.ValidatorUtils;
import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AccountSecurityPresenter extends com.jess.arms.mvp.BasePresenter<UserAwardContract.UserAwardModel, UserAwardContract.UserAwardView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public AccountSecurityPresenter(UserAwardContract.UserAwardModel model, UserAwardContract.UserAwardView rootView
                                            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
                                            , Application application
                                            , ImageLoader imageLoader
                                            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void sendVerifyCode(String phone){
        if(TextUtils.isEmpty(phone)){
            mRootView.showAwardResult("电话号码不能为空");
        }else if(!ValidatorUtils.isMobileNumber(phone)){
            mRootView.showAwardResult("非法号码，请重新输入");
        }else{
            mModel.loadAward(phone).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result)throws Exception {
                            if(result.getCode()==0){
                                mRootView.hideAwardProgress();
                                mRootView.showMessage("发送验证码成功");
                            }else{
                                mRootView.showAwardResult(result.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable)throws Exception {
                            throwable.printStackTrace();
                            if (mRootView!=null) {
                                mRootView.showAwardResult("网络异常");
                            }
                        }
                    });
        }
    }

    public void changePassword(String phone,String password,String code){
        if(TextUtils.isEmpty(phone)){
            mRootView.showAwardResult("电话号码不能为空");
        }else if(!ValidatorUtils.isMobileNumber(phone)){
            mRootView.showAwardResult("非法号码，请重新输入");
        }else if(!ValidatorUtils.isValidUsername(password)){
            mRootView.showAwardResult("密码只能是6-16位的字符、数字和下划线");
        }else if(TextUtils.isEmpty(code)){
            mRootView.showAwardResult("验证码不能为空");
        }else{
            mModel.submitAward(""+AppUtils2.getRequestValue(), Rsa.encrypt(password, Constant.key), code, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result)throws Exception {
                            if(result.getCode()==0){
                                mRootView.showMessage("修改成功");
                                mRootView.killMyself();
                            }else{
                                mRootView.showAwardResult(result.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable)throws Exception {
                            throwable.printStackTrace();
                            if (mRootView!=null) {
                                mRootView.showAwardResult("网络异常");
                            }
                        }
                    });
        }
    }
}
