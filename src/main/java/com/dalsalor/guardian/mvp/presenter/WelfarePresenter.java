/*
 * Drives a welfare claim screen with three requests: submitting an application form, loading the
 * account the user has charged for a game, and checking how much the user can claim. Submitting
 * and checking return without doing anything unless GuardianApplication reports a login. Before
 * anything is sent, submission checks its inputs in a fixed order and shows one message for the
 * first failure. Every request runs on the IO scheduler and delivers on the main thread, and every
 * outcome reaches the injected view through its own callback.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.RequestParamsUtils;
import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WelfarePresenter extends BasePresenter<WelfareValidateContract.Model, WelfareValidateContract.View> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public WelfarePresenter(WelfareValidateContract.Model model, WelfareValidateContract.View rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application
            , ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 提交福利申请
     */
    public void submitWelfareApplication(int welfareId, int gameId, int activityType
            , String accountType, String account, String roleName, String remark, String servicename, String rule,int isReapply) {
        // Not being logged in ends the call silently, with no message to the view.
        if (!GuardianApplication.isLoggedIn())
            return;
        // Checks run in order and stop at the first failure: welfareId 5, gameId 0 and an empty
        // account show only the game id message. remark and rule are not checked.
        if (welfareId == 0){
            mRootView.showMessage("获取福利id异常,请重新进入该页面");
            return;
        }
        if (gameId == 0){
            mRootView.showMessage("获取游戏id异常,请重新进入该页面");
            return;
        }
        if (TextUtils.isEmpty(account)){
            mRootView.showMessage("请输入游戏账号");
            return;
        }
        if (TextUtils.isEmpty(roleName)){
            mRootView.showMessage("请输入完整的角色名称");
            return;
        }
        if (TextUtils.isEmpty(servicename)){
            mRootView.showMessage("请输入所在游戏区服");
            return;
        }
        // Read directly from the stored user data, which this path relies on after the login check
        // above.
        String userId = GuardianApplication.getUserData().getId();
        Map<String, Object> param = new HashMap<>();
        param.put("welfareId", welfareId);
        param.put("classifygameId", gameId);
        param.put("activityType", activityType);
        param.put("phoneAccount", accountType);
        param.put("account", account);
        param.put("roleName", roleName);
        // Two different user ids are sent: appUserId from the logged-in user's data and userId
        // from RequestParamsUtils.
        param.put("appUserId", userId);
        param.put("userId", RequestParamsUtils.getUserId());
        param.put("server", servicename);
        // A fixed platform id is sent with every submission.
        param.put("platformId", 6);
        param.put("remark", remark);
        param.put("joinActivity", rule);
        param.put("isApplyAgain",isReapply);
        // The map is turned into a request body by RequestParamsUtils, so the keys above are the
        // field names the model sends.
        mModel.submitWelfareForm(RequestParamsUtils.buildRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 baseResult2) throws Exception {
                        // On code 0 the data is shown as the validate code, then the message; any
                        // other code shows the message as a validation error.
                        if (baseResult2.getCode() == 0){
                            mRootView.showValidateCode(baseResult2.getData());
                            mRootView.showMessage(baseResult2.getMessage());
                        }else {
                            mRootView.showValidateError(baseResult2.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null)
                            mRootView.showValidateError("网络异常");
                    }
                });
    }
    /**
     * 根据游戏id 获取当前用户充值的游戏账号
     */
    public void loadChargeAccount(String gameId) {
        // Stays "0" unless AppParamsUtils reports a login, in which case that utility's app user
        // id is sent.
        String userId = "0";
        if (AppParamsUtils.isLogin())
            userId = AppParamsUtils.getAppUserid();
        mModel.loadChargeAccount( gameId, RequestParamsUtils.getUserId(),userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChargeAccountResult>() {
                    @Override
                    public void accept(ChargeAccountResult chargeAccountResult) throws Exception {
                        // The result is shown whatever its code, so the view has to check success
                        // itself.
                        mRootView.showChargeAccount(chargeAccountResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only printed and never reaches the view.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 验证福利可领取金额
     */
    public void validateWelfareAmount(int welfareId, int gameId, String accountType, String account, int isReapply, String servicename) {
        // A missing login ends the call silently.
        if (!GuardianApplication.isLoggedIn())
            return;
        String appUserid = GuardianApplication.getUserData().getId();
        // Arguments go in the order the model expects: reapply flag, welfare id, app user id,
        // RequestParamsUtils user id, server, account type, account, game id.
        mModel.submitWelfareValidate(isReapply, welfareId, appUserid, RequestParamsUtils.getUserId(), servicename, accountType, account, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WelfareValidateAmountResult>() {
                    @Override
                    public void accept(WelfareValidateAmountResult welfareValidateAmountResult) throws Exception {
                        // The amount is shown only for code 0 with non-null data; any other
                        // response leaves the view as it is.
                        if (welfareValidateAmountResult.getCode() == 0 && welfareValidateAmountResult.getData() != null){
                            mRootView.showValidateAmount(welfareValidateAmountResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures leave the view unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * The base teardown runs first, then the four injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
