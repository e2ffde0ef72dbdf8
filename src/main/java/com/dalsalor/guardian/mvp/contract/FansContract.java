package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Fans list with follow and unfollow actions.
 */
public interface FansContract {
    interface Model extends c {
        /**
         * Not paged: only user id and version are sent.
         */
        k<FansListResult> getFansList(String userId, String version);

        k<BaseResult> followFan(String userId, String followId);

        k<BaseResult> unfollowFan(String userId, String unfollowId);
    }

    interface View extends e {
        /**
         * isFollowed tells the view the follow state to show for these fans.
         */
        void showFans(List<FansListResult.DataBeanX.DataBean> fans, boolean isFollowed);

        void showLoading();
    }
}
