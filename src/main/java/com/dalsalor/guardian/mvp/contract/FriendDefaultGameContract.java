/*
 * Declares a view that shows a default game and hides loading. Its model loads
 * FriendDefaultGameResult, whose nested DefaultGame type is what the view shows, and submits a
 * game selection that emits BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendDefaultGameContract {

  interface FriendDefaultGameView extends IView {

    void showDefaultGame(FriendDefaultGameResult.DefaultGame result);

    void hideFriendLoading();
  }

  interface FriendDefaultGameModel extends IModel {


    Observable<FriendDefaultGameResult> loadFriendDefaultGame(String params);
    /**
     * kw_list is the only List argument, and the other six strings are told apart only by their
     * position.
     */
    Observable<BaseResult> submitFriendGame(String adid, String token, String search_from, String is_more, String page, List<String> kw_list, String size);
  }
}
