package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import java.util.List;

import io.reactivex.k;

/**
 * Contract for submitting a post; the view gets the outcome as a String.
 */
public interface PostSubmitContract {

  interface PostSubmitView extends e {

    void showPostResult(String result);
  }

  interface PostSubmitModel extends c {


    /**
     * kw_limit is the only List argument; the publish type and status are Strings.
     */
    k<BaseResult> submitPost(String userId, String token, String content, String tags, String keyword, List<String> kw_limit, String publish_type, String images, String publish_status);
  }
}
