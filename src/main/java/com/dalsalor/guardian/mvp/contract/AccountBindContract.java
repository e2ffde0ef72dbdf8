/*
 * Pairs a view for showing account-binding outcomes with a model whose two methods return RxJava
 * Observables of BaseResult: one loads bind info from an index string, and one submits a bind from
 * seven strings.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AccountBindContract {

  interface AccountBindView extends IView {

    void showBindResult(String result);

    void hideBindProgress();

    void showBindError(String msg);
  }

  interface AccountBindModel extends IModel {


    Observable<BaseResult> loadBindInfo(String index);
    Observable<BaseResult> submitBind(String adid, String token, String game_id, String status, String tenant, String display_btn, String search_time);
  }
}
