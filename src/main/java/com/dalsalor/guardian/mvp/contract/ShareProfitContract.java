/*
 * Declares a share profit screen. loadShareProfit emits a ShareProfitResult that showShareProfit
 * takes whole. Three submit steps emit BaseResult, the type showShareResult takes. The view also
 * shows notices, errors and a status paired with an int time, and hides loading.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShareProfitContract {

  interface ShareProfitView extends IView {

    void showShareNotice(String message);

    void showShareStatus(int time, String status);

    void showShareResult(BaseResult result);

    void showShareProfit(ShareProfitResult result);

    void showShareError(String msg);

    void hideShareLoading();
  }

  interface ShareProfitModel extends IModel {


    Observable<ShareProfitResult> loadShareProfit(String params, String searchTime);
    Observable<BaseResult> submitShareOne(String adid, String token, String game_id);
    Observable<BaseResult> submitShareTwo(String adid, String token, String game_id, String index);
    /**
     * Unlike the other two submit steps, takes no adid or token; it takes publish_type, url,
     * game_id, game_logo and game_name.
     */
    Observable<BaseResult> submitShareThree(String publish_type, String url, String game_id, String game_logo, String game_name);
  }
}
