package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import java.util.List;

import io.reactivex.k;

/**
 * Friends list contract; the view shows game types, then a paged list of friends.
 */
public interface FriendsListContract {

  interface FriendsListView extends e {

    void showGameTypes(List<GameTypeResult.Category> items);

    /**
     * hasMore says whether another page of friends may follow.
     */
    void showFriendsList(List<FriendsResult.DataBeanX.DataBean> items, boolean hasMore);

    void showFriendsError(String msg);

    void finishFriendsView();

    void hideFriendsProgress();
  }

  interface FriendsListModel extends c {


    k<GameTypeResult> loadGameTypes(String params);

    k<BaseResult> submitFriendAction(String adid, String token, String game_id);

    /**
     * showLoading sits between the ids and the time fields; the same shape as loadFeedList.
     */
    k<FriendsResult> loadFriendsList(String adid, String token, String game_id, boolean showLoading, String search_time, String timestamp, String status);
  }
}
