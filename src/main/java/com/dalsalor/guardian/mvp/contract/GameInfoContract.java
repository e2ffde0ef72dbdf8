package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

import java.util.List;

import io.reactivex.Observable;

public interface GameInfoContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showGameAccount(GameAccountResult accountResult);

        void showGameDetail(GameDetailResult.GameMessage gameMessage);

        void showUserService(UserServiceResult.DataBean dataBean);

        void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfo);


        void showError(String msg);


        void showToast(String msg);

        void showCollectResult(String msg);

        void showDiscounts(List<DiscountResult.Discount> discounts);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<UserServiceResult> getUserService2(String appId);


        Observable<DiscountResult> getDiscounts(String appId, String type, String pageSize);


        Observable<GameDetailResult> getGameDetail2(String userId, String token, String id, String time,boolean reset);


        Observable<DownloadInfoResult> getDownloadInfo2(String userId, String token, String id, boolean reset);


        Observable<GameAccountResult> getGameAccount2(String gid, String type, String size);

        Observable<BaseResult> collectGameAccount(String type, String id, String positon);

        Observable<BaseResult> collectDiscount(String type, String id, String position);
    }
}
