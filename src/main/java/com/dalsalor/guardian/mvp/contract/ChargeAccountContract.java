/*
 * Defines the charge screen's view callbacks and the model requests behind them, each request
 * returned as an RxJava Observable. The results come in different shapes, and each matches a view
 * parameter. createChargeOrder emits PagedIds, the type showChargeOrder takes. loadAccountDiscount
 * emits AccountDiscountResult, whose nested Data is what showAccountDiscount takes. submitCharge
 * emits ChargeAccountResult, whose DataBean items match showChargeList.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ChargeAccountContract {

  interface ChargeAccountView extends IView {

    void showChargeOrder(PagedIds result);

    void showAccountDiscount(AccountDiscountResult.Data result);

    void showChargeError(String msg);

    void showChargeList(List<ChargeAccountResult.DataBean> items, boolean hasMore);

    void showChargeNotice(String message);

    void showChargeWarning(String message);
  }

  interface ChargeAccountModel extends IModel {


    Observable<BaseResult> loadChargeStatus(String userId);
    Observable<ChargeAccountResult> submitCharge(String userId, String token, String gameId, String orderId, String payStatus);
    /**
     * Takes only a deadline string, with no user id or token, unlike the other requests here.
     */
    Observable<BaseResult> cancelCharge(String deadline);
    Observable<AccountDiscountResult> loadAccountDiscount(String userId, String token, String gameId, String type, String ts);
    Observable<PagedIds> createChargeOrder(String adid, String token, String game_id, String status, String from);
  }
}
