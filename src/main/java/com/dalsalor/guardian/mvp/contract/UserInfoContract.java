package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * User info contract with one load call and an error path.
 */
public interface UserInfoContract {

  interface UserInfoView extends e {

    void showUserInfo(UserServiceResult.DataBean result);

    void showUserInfoError(String msg);
  }

  interface UserInfoModel extends c {


    /**
     * Returns the full result, and the view receives its DataBean.
     */
    k<UserServiceResult> loadUserInfo(String params);
  }
}
