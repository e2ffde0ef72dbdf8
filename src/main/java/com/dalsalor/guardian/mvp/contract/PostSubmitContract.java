/*
 * Declares a post submit view that shows a result string, and a model whose submitPost takes eight
 * strings and the kw_limit list and emits BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PostSubmitContract {

  interface PostSubmitView extends IView {

    void showPostResult(String result);
  }

  interface PostSubmitModel extends IModel {


    Observable<BaseResult> submitPost(String userId, String token, String content, String tags, String keyword, List<String> kw_limit, String publish_type, String images, String publish_status);
  }
}
