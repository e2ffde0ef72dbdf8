/*
 * Declares a Model for friends: plain and paged fetches return BaseResult, a search returns
 * FriendsResult, and removal targets a given user id. View2 shows a friend list, toggles an empty
 * state or shows an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface FriendContract {
    interface Model extends IModel {
        Observable<BaseResult> getFriends(String userId, String version);

        Observable<BaseResult> getFriendsByPage(String userId, String version, String page);

        /**
         * Only search returns the typed FriendsResult whose inner list View2.showFriends accepts.
         */
        Observable<FriendsResult> searchFriends(String userId, String version, String page, boolean showLoading, String csrfToken, String type, String search);

        Observable<BaseResult> removeFriend(String userId, String removeUserId);
    }

    interface View2 extends IView {
        void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean loadMore);

        void showEmpty();

        void hideEmpty();

        void showError(String error);
    }
}
