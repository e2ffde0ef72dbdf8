package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.PagedIds;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import java.util.List;

import io.reactivex.k;

/**
 * Charge account contract; creating an order returns PagedIds, which goes to showChargeOrder.
 */
public interface ChargeAccountContract {

  interface ChargeAccountView extends e {

    void showChargeOrder(PagedIds result);

    void showAccountDiscount(AccountDiscountResult.Data result);

    void showChargeError(String msg);

    /**
     * hasMore says whether more charge entries may follow.
     */
    void showChargeList(List<ChargeAccountResult.DataBean> items, boolean hasMore);

    void showChargeNotice(String message);

    void showChargeWarning(String message);
  }

  interface ChargeAccountModel extends c {


    k<BaseResult> loadChargeStatus(String userId);
    /**
     * Returns a ChargeAccountResult, not a BaseResult, and sends the order id and pay status.
     */
    k<ChargeAccountResult> submitCharge(String userId, String token, String gameId, String orderId, String payStatus);
    k<BaseResult> cancelCharge(String deadline);
    /**
     * Takes a type and a ts value after the game id.
     */
    k<AccountDiscountResult> loadAccountDiscount(String userId, String token, String gameId, String type, String ts);
    /**
     * The result type, PagedIds, is the same one showChargeOrder accepts.
     */
    k<PagedIds> createChargeOrder(String adid, String token, String game_id, String status, String from);
  }
}
