/*
 * Declares View and Model for welfare validation; the view shows a charge account, a validated
 * amount, an int status code or an error. The model loads a ChargeAccountResult, validates into a
 * WelfareValidateAmountResult whose DataBean the view takes, and posts a RequestBody form emitting
 * BaseResult2.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface WelfareValidateContract {

  interface View extends IView {

    void showChargeAccount(ChargeAccountResult result);

    void showValidateAmount(WelfareValidateAmountResult.DataBean result);

    void showValidateError(String msg);

    void showValidateCode(int status);
  }

  interface Model extends IModel {


    Observable<ChargeAccountResult> loadChargeAccount(String userId, int token, String gameId);
    /**
     * adid, token, game_name and timestamp are ints here, while the other contracts pass those
     * names as strings, so callers must supply numbers.
     */
    Observable<WelfareValidateAmountResult> submitWelfareValidate(int adid, int token, String game_id, int game_name, String platform, String game_logo, String search_time, int timestamp);
    Observable<BaseResult2> submitWelfareForm(RequestBody body);
  }
}
