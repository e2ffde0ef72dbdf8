package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Followed games list with an unfollow action.
 */
public interface FollowGameContract {
    interface Model extends c {
        k<FollowGameListResult> getFollowGameList(String userId, String page);

        /**
         * Unfollowing needs the version, unlike getFollowGameList.
         */
        k<BaseResult> unfollowGame(String userId, String version, String unfollowGameId);
    }

    interface View extends e {
        /**
         * The flag decides whether the unfollow control is shown.
         */
        void showFollowGames(List<FollowGameListResult.Result.GameMessage> games, boolean showUnfollow);

        void showLoading();
    }
}
