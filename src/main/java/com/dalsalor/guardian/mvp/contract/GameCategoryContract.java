/*
 * Declares the game category screen, the widest contract here. Its view has twelve callbacks
 * covering categories, accounts, user info, platforms, platform games, downloads, discounts,
 * notices, errors, finishing and loading, and its model has nine Observable-returning requests.
 * Most results wrap the list or bean a view method takes: PlatformGameResult nests the GameMessage
 * list for showPlatformGames, and DownloadInfoResult nests the DownloadInfo list for
 * showGameDownloads.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameCategoryContract {

  interface GameCategoryView extends IView {

    void showGameCategories(List<CategoryResult.DataBean> result);

    void showGameResult(BaseResult result);

    void showGameAccounts(GameAccountResult result);

    void showGameNotice(String message);

    void showGameUser(UserServiceResult.DataBean result);

    /**
     * Takes Platform entities from the common db entity package, a different type from the
     * PlatformResult that loadPlatformList emits.
     */
    void showGamePlatforms(List<Platform> result);

    void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> result, boolean isMore);

    void showGameDownloads(List<DownloadInfoResult.DownloadInfo> result);

    void showGameDiscounts(List<DiscountResult.Discount> result);

    void showGameError(String msg);

    void finishGameView();

    void hideGameLoading();
  }

  interface GameCategoryModel extends IModel {


    Observable<UserServiceResult> loadGameUser(String params);
    Observable<GameAccountResult> loadGameAccounts(String userId, String token, String gameId);
    Observable<PlatformResult> loadPlatformList(String index);
    /**
     * Besides sort, params, searchTime and tenant, takes a showLoading flag, so the loading choice
     * is part of the request signature.
     */
    Observable<PlatformGameResult> loadPlatformGames(String sort, String params, String searchTime, String tenant, boolean showLoading);
    Observable<DownloadInfoResult> loadGameDownloads(String userId, String token, String gameId, boolean showLoading);
    Observable<DiscountResult> loadGameDiscounts(String userId, String token, String gameId);
    /**
     * Adds a type to the argument set of loadCommentStatus.
     */
    Observable<BaseResult> submitGameRecord(String userId, String token, String gameId, String type);
    Observable<BaseResult> loadCommentStatus(String userId, String token, String gameId);
    /**
     * The only request here with no arguments.
     */
    Observable<CategoryResult> loadCategories();
  }
}
