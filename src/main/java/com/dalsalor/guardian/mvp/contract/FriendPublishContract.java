/*
 * Declares a friend post publishing screen. The model loads game options as
 * FriendDefaultGameResult, whose DefaultGame the view shows. It publishes a post from nine
 * arguments and deletes one by a params string, and both of those emit BaseResult. The view also
 * hides progress and shows errors.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendPublishContract {

  interface FriendPublishView extends IView {

    void showPublishGame(FriendDefaultGameResult.DefaultGame result);

    void hidePublishProgress();

    void showPublishError(String msg);
  }

  interface FriendPublishModel extends IModel {


    Observable<FriendDefaultGameResult> loadFriendGameOptions(String params);
    Observable<BaseResult> publishFriendPost(String content, String tags, String keyword, String publish_type, String images, String publish_status, List<String> kw_list, String page, String size);

    Observable<BaseResult> deleteFriendPost(String params);
  }
}
