/*
 * Declares a Model that pages a user's followed games and unfollows one game by id, both as
 * Observables, and a View2 that shows the games with a showUnfollow flag or a loading state.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface FollowGameContract {
    interface Model extends IModel {
        Observable<FollowGameListResult> getFollowGameList(String userId, String page);

        Observable<BaseResult> unfollowGame(String userId, String version, String unfollowGameId);
    }

    interface View2 extends IView {
        void showFollowGames(List<FollowGameListResult.Result.GameMessage> games, boolean showUnfollow);

        void showLoading();
    }
}
