/*
 * Declares a Model that pages through a user's follow list by a page string and follows or
 * unfollows by a type string, plus a View2 that shows follows or signals there is no more data.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface FollowContract {
    interface Model extends IModel {
        Observable<FollowListResult> getFollowList(String userId, String page);

        Observable<BaseResult> followUser(String userId, String followType);

        Observable<BaseResult> unfollowUser(String userId, String unfollowType);
    }

    interface View2 extends IView {
        void showFollows(List<FollowListResult.Result.Follow> follows, boolean operateAttention);

        void showNoMoreData();
    }
}
