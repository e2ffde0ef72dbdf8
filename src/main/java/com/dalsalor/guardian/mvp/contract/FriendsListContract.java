/*
 * Declares a friends list with game-type filtering. loadGameTypes emits GameTypeResult, whose
 * Category items match showGameTypes. loadFriendsList emits FriendsResult, whose nested DataBean
 * items match showFriendsList, and it has the same seven-parameter shape as loadFeedList in
 * FriendsFeedContract, showLoading flag included. submitFriendAction emits BaseResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendsListContract {

  interface FriendsListView extends IView {

    void showGameTypes(List<GameTypeResult.Category> items);

    void showFriendsList(List<FriendsResult.DataBeanX.DataBean> items, boolean hasMore);

    void showFriendsError(String msg);

    void finishFriendsView();

    void hideFriendsProgress();
  }

  interface FriendsListModel extends IModel {


    Observable<GameTypeResult> loadGameTypes(String params);

    Observable<BaseResult> submitFriendAction(String adid, String token, String game_id);

    Observable<FriendsResult> loadFriendsList(String adid, String token, String game_id, boolean showLoading, String search_time, String timestamp, String status);
  }
}
