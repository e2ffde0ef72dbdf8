/*
 * Declares game search. The model runs searches and lookups as Observables, and the view shows
 * games with an isMore flag, a search record, platforms, downloads, discounts, accounts and user
 * service data, plus errors and loading. Several results are wrappers whose nested types match
 * view methods, such as SearchGameResult.DataBeanX.GameInfo for showSearchGames.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameSearchContract {

  interface GameSearchView extends IView {

    void showSearchGames(List<SearchGameResult.DataBeanX.GameInfo> games, boolean isMore);

    void showSearchRecord(SearchGameRecordResult.DataBean result);

    void showSearchError(String msg);

    void hideSearchLoading();

    /**
     * Takes Platform entities from the common db entity package, not the PlatformResult that
     * loadPlatforms emits.
     */
    void showPlatforms(List<Platform> platforms);

    void showPlatformSwitch(int llGangOnline, boolean visible);

    void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> result);

    void showDiscounts(List<DiscountResult.Discount> result);
    void showGameAccount(GameAccountResult result);
    void showUserService(UserServiceResult.DataBean result);
  }

  interface GameSearchModel extends IModel {


    Observable<PlatformResult> loadPlatforms(String index);

    Observable<DiscountResult> loadDiscounts(String userId, String token, String gameId);

    Observable<SearchGameRecordResult> searchGameRecords(String index, String searchType, String startDate, String endDate);

    /**
     * Takes the same index, searchType, startDate and endDate strings as searchGameRecords and
     * adds a showLoading flag that the record search lacks.
     */
    Observable<SearchGameResult> searchGames(String index, String searchType, String startDate, String endDate, boolean showLoading);

    Observable<DownloadInfoResult> loadDownloadInfo(String userId, String token, String gameId, boolean showLoading);

    /**
     * Keyed by a single videoId string, unlike the download, discount and account lookups, which
     * take userId, token and gameId.
     */
    Observable<UserServiceResult> loadUserService(String videoId);

    Observable<GameAccountResult> loadGameAccount(String userId, String token, String gameId);
  }
}
