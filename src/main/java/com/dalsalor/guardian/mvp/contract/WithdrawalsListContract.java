/*
 * Declares a paged withdrawals list. The model emits WithdrawalsListResult for a params string, a
 * search time and a showLoading flag. The view shows WithdrawalItem lists with a hasMore flag and
 * three strings, or shows empty and error states.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WithdrawalsListContract {

  interface WithdrawalsListView extends IView {

    void showWithdrawals(List<WithdrawalItem> items, boolean hasMore, String current, String total, String text);

    void hideWithdrawalsLoading();

    void showEmptyWithdrawals();

    void showWithdrawalsError(String msg);
  }

  interface WithdrawalsListModel extends IModel {


    Observable<WithdrawalsListResult> loadWithdrawals(String params, String searchTime, boolean showLoading);
  }
}
