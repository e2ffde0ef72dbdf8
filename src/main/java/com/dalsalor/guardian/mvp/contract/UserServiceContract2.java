package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * User service contract whose view receives the info as a plain String.
 */
public interface UserServiceContract2 {

  interface UserServiceView extends e {

    void showUserServiceInfo(String result);
  }

  interface UserServiceModel extends c {


    /**
     * Returns a full UserServiceResult, which the view shows as a String.
     */
    k<UserServiceResult> loadUserServiceInfo(String params);
  }
}
