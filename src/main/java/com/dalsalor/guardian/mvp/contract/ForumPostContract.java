/*
 * Declares a forum post form whose view reports errors, hides progress and finishes. Its model
 * loads a post from one params string and submits one from four strings, and both emit BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ForumPostContract {

  interface ForumPostView extends IView {

    void showForumPostError(String msg);

    void hideForumPostProgress();

    void finishForumPost();
  }

  interface ForumPostModel extends IModel {


    Observable<BaseResult> loadForumPost(String params);
    Observable<BaseResult> submitForumPost(String game_id, String index, String videoId, String adId);
  }
}
