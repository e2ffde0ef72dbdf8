/*
 * Declares a view that shows a UserServiceResult.DataBean or an error, and a model whose single
 * loader emits the UserServiceResult type that contains that DataBean.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserInfoContract {

  interface UserInfoView extends IView {

    void showUserInfo(UserServiceResult.DataBean result);

    void showUserInfoError(String msg);
  }

  interface UserInfoModel extends IModel {


    Observable<UserServiceResult> loadUserInfo(String params);
  }
}
