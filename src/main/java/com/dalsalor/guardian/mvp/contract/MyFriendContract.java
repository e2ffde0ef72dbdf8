/*
 * Declares a Model that pages a user's forum posts and likes or unlikes one by id, and a View2
 * that shows forums with a hasMore flag or signals no more data.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface MyFriendContract {
    interface Model extends IModel {
        /**
         * Takes page before version; swapping the two strings still compiles.
         */
        Observable<MyFriendContentResult> getMyForums(String userId, String page, String version);

        Observable<BaseResult> likeForum(String userId, String forumId);

        Observable<BaseResult> unlikeForum(String userId, String unlikeForumId);
    }

    interface View2 extends IView {
        void showForums(List<MyFriendContentResult.Result.Forum> forums, boolean hasMore);

        void showNoMoreData();
    }
}
