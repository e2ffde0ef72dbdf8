package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Welfare detail contract with one load call taking int identifiers.
 */
public interface WelfareDetailContract {

  interface WelfareDetailView extends e {

    void showWelfareDetail(WelfareDetailResult.DataBean result);

    void showWelfareDetailError(String msg);
  }

  interface WelfareDetailModel extends c {


    /**
     * type, game_id and id are ints and come before the String params.
     */
    k<WelfareDetailResult> loadWelfareDetail(int type, int game_id, int id,String params);
  }
}
