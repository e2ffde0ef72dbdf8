/*
 * Declares a welfare detail view that shows a WelfareDetailResult.DataBean or an error, fed by a
 * model loader keyed by int type, game_id and id plus a params string.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WelfareDetailContract {

  interface WelfareDetailView extends IView {

    void showWelfareDetail(WelfareDetailResult.DataBean result);

    void showWelfareDetailError(String msg);
  }

  interface WelfareDetailModel extends IModel {


    Observable<WelfareDetailResult> loadWelfareDetail(int type, int game_id, int id,String params);
  }
}
