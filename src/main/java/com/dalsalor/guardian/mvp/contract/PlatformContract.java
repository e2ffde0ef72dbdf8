/*
 * Declares a platform screen's MVP pair. The Model has six Observable queries: download info and
 * more games, both with a freshToken flag, a user service, the platform list by version alone, and
 * discounts and game account, which like download info are keyed by platformId. View has a show
 * method per result plus loading and error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface PlatformContract {
    interface Model extends IModel {
        Observable<DownloadInfoResult> getDownloadInfo(String userId, String version, String platformId, boolean freshToken);

        Observable<UserServiceResult> getUserService(String userId);

        Observable<PlatformResult> getPlatforms(String version);

        Observable<DiscountResult> getDiscounts(String userId, String version, String platformId);

        Observable<GameAccountResult> getGameAccount(String userId, String version, String platformId);

        Observable<MoreGameResult> getMoreGames(String userId, String version, String gameId, boolean freshToken);
    }

    interface View extends IView {
        void showLoading();

        void hideLoading();

        /**
         * showPlatforms takes the database entity Platform from the common db package, not a type
         * nested in PlatformResult.
         */
        void showPlatforms(List<Platform> platforms);

        /**
         * showGameAccount receives the whole GameAccountResult, unlike the other show methods,
         * which take inner beans or lists.
         */
        void showGameAccount(GameAccountResult accountResult);

        void showMoreGames(MoreGameResult.DataBeanX dataBeanX, boolean show);

        void showUserService(UserServiceResult.DataBean service);

        void showDownloads(List<DownloadInfoResult.DownloadInfo> downloads);

        void showDiscounts(List<DiscountResult.Discount> discounts);

        void showError(String error);
    }

}
