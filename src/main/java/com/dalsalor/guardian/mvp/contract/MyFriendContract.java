package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * The user's own forum posts with like and unlike.
 */
public interface MyFriendContract {
    interface Model extends c {
        /**
         * Here the page comes before the version, unlike most calls in this package.
         */
        k<MyFriendContentResult> getMyForums(String userId, String page, String version);

        k<BaseResult> likeForum(String userId, String forumId);

        k<BaseResult> unlikeForum(String userId, String unlikeForumId);
    }

    interface View extends e {
        /**
         * hasMore tells the view whether another page may follow.
         */
        void showForums(List<MyFriendContentResult.Result.Forum> forums, boolean hasMore);

        void showLoading();
    }
}
