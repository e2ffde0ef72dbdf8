/*
 * Declares a model that loads UserServiceResult from one params string and a view that takes only
 * a String, so what it shows is text, not the DataBean that other user views take.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserServiceContract2 {

  interface UserServiceView extends IView {

    void showUserServiceInfo(String result);
  }

  interface UserServiceModel extends IModel {


    Observable<UserServiceResult> loadUserServiceInfo(String params);
  }
}
