/*
 * Declares the home page's MVP pair. The Model offers six Observable calls: home data by page with
 * a refresh flag, order creation, recent paid games, user awards, base data and the header. View
 * exposes separate show methods for list data, games with orders, entities, link images, awards
 * and banners, plus loading and error hooks.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface Model extends IModel {
        Observable<HomeDataResult> getHomeData(String userId, String version, String page, boolean isRefresh);

        /**
         * createOrder takes a list of payTypes along with a single orderId and channel, and
         * answers only with a BaseResult.
         */
        Observable<BaseResult> createOrder(String userId, String version, String gameId, String serverId, String roleName, String money, List<String> payTypes, String orderId, String channel);

        Observable<RecentPayGame> getRecentPayGames(String userId, String version, String page, String pageSize);

        Observable<UserAwardResult> getUserAward(String userId, String version, String gameId);

        Observable<BaseResult2> getBaseData(String userId, int type, String version);

        /**
         * One header response feeds two View methods, showLinkImages and showBanners, through its
         * LinkimgBean and BannerBean lists.
         */
        Observable<HomeHeaderResult> getHomeHeader(String userId);
    }

    interface View extends IView {
        void showLoading();

        void showHomeList(List<HomeDataResult.DataBean.ListBean> homeList);

        void showGames(List<GamesItem> games, List<RecentPayGame.Order> orders);

        void showHomeEntities(List<HomeEntity> entities, boolean loadMore);

        void showError(String error);

        void hideLoading();

        void showLinkImages(List<HomeHeaderResult.DataBean.LinkimgBean> linkImages);

        void showAwards(List<UserAwardResult.DataBean> awards);

        void showBanners(List<HomeHeaderResult.DataBean.BannerBean> banners);
    }
}
