package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Share profit contract; the three submit steps take different argument sets.
 */
public interface ShareProfitContract {

  interface ShareProfitView extends e {

    void showShareNotice(String message);

    /**
     * Receives an int time value together with a status text.
     */
    void showShareStatus(int time, String status);

    void showShareResult(BaseResult result);

    void showShareProfit(ShareProfitResult result);

    void showShareError(String msg);

    void hideShareLoading();
  }

  interface ShareProfitModel extends c {


    k<ShareProfitResult> loadShareProfit(String params, String searchTime);
    k<BaseResult> submitShareOne(String adid, String token, String game_id);
    /**
     * Takes the same arguments as submitShareOne plus an index.
     */
    k<BaseResult> submitShareTwo(String adid, String token, String game_id, String index);
    /**
     * The only submit step that sends the game logo, name and a URL.
     */
    k<BaseResult> submitShareThree(String publish_type, String url, String game_id, String game_logo, String game_name);
  }
}
