/*
 * Declares a friends feed whose view shows pages of FriendsResult.DataBeanX.DataBean items with a
 * hasMore flag, errors, follow results, progress hiding and a finish signal. The model loads the
 * feed as FriendsResult and offers three actions that emit BaseResult. Only loadFeedList takes a
 * boolean, showLoading, among its string arguments.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendsFeedContract {

  interface FriendsFeedView extends IView {

    void showFeedList(List<FriendsResult.DataBeanX.DataBean> items, boolean hasMore);

    void showFeedError(String msg);

    void finishFeedView();

    void hideFeedProgress();

    void showFollowResult(String msg);
  }

  interface FriendsFeedModel extends IModel {


    Observable<BaseResult> submitFeedAction(String userId, String token);

    Observable<BaseResult> submitFeedReply(String userId, String token, String reason);
    Observable<FriendsResult> loadFeedList(String adid, String token, String game_id, boolean showLoading, String search_time, String timestamp, String status);
    Observable<BaseResult> deleteFeed(String params, String game_id);
  }
}
