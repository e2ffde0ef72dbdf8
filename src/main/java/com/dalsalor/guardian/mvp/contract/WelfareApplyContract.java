/*
 * Declares the welfare application screen. The model loads the user and the application detail,
 * whose DataBean types the view shows. It submits the form as an OkHttp RequestBody, and that
 * request emits BaseResult2 rather than BaseResult. The detail load takes game_id and id as ints.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface WelfareApplyContract {

  interface WelfareApplyView extends IView {

    void showWelfareUser(UserServiceResult.DataBean result);

    void showWelfareApply(WelfareApplyDetailResult.DataBean result);

    void showWelfareNotice(String message);

    void showWelfareError(String msg);
  }

  interface WelfareApplyModel extends IModel {


    Observable<UserServiceResult> loadWelfareUser(String params);
    Observable<WelfareApplyDetailResult> loadWelfareApply(String params, int game_id, int id);
    Observable<BaseResult2> submitWelfareApply(RequestBody params);
  }
}
