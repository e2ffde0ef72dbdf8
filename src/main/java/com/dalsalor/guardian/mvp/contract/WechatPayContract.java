/*
 * Declares a Model that fetches WeChat parameters, sends and verifies a phone code and binds
 * WeChat with an openId, and a View2 that shows params, a balance, a code message, an error or a
 * bind result string.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface WechatPayContract {
    interface Model extends IModel {
        Observable<WechatResult> getWechatParams(String userId, String sign, String gameId);

        Observable<BaseResult> sendCode(String phone);

        Observable<BaseResult> verifyCode(String code, String phone, String userId);

        Observable<BaseResult> bindWechat(String csrfToken, String phone, String openId);
    }

    interface View2 extends IView {
        void showWechatParams(WechatResult.Params params);

        void showBalance(String balance);

        void showError(String error);

        void showCode(String msg);

        void onBindSuccess(String result);
    }
}
