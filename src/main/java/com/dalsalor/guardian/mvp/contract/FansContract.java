/*
 * Declares a Model that loads a user's fan list and follows or unfollows a given id, each as an
 * Observable, and a View2 that shows fans or a loading state.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface FansContract {
    interface Model extends IModel {
        Observable<FansListResult> getFansList(String userId, String version);

        Observable<BaseResult> followFan(String userId, String followId);

        Observable<BaseResult> unfollowFan(String userId, String unfollowId);
    }

    interface View2 extends IView {
        /**
         * isFollowed travels with the whole list, not with each fan.
         */
        void showFans(List<FansListResult.DataBeanX.DataBean> fans, boolean isFollowed);

        void showLoading();
    }
}
