/*
 * Declares the VIP screen. The model loads the user, VIP detail, status and awards and submits
 * order, payment and gift requests, each as an Observable. loadVipDetail emits GetVipResult and
 * loadUserAward emits UserAwardResult, whose DataBean types match showVipDetail and
 * showUserAwards. The other five requests emit BaseResult or UserServiceResult. The view also
 * receives a canPay flag, a status string, notices and errors.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface VipContract {

  interface VipView extends IView {

    void showVipDetail(GetVipResult.DataBean result);

    void showVipUser(UserServiceResult.DataBean result);

    void showVipError(String msg);

    void showUserAwards(List<UserAwardResult.DataBean> items);

    void showVipButton(boolean canPay);

    void showVipStatus(String status);

    void showVipNotice(String message);
  }

  interface VipModel extends IModel {


    Observable<UserServiceResult> loadVipUser(String type);
    Observable<BaseResult> submitVipOrder(String gameId, String index, String tenant);
    Observable<BaseResult> submitVipPayment(String gameId, String index, String tenant, String from, String search_time);
    /**
     * Takes nine arguments; apiKey is the only List, and the eight strings are told apart only by
     * position.
     */
    Observable<BaseResult> submitVipGift(String adid, String token, String game_id, String game_logo, String game_name, String type, List<String> apiKey, String is_debug, String tenant);

    Observable<BaseResult> loadVipStatus(String type);
    Observable<GetVipResult> loadVipDetail(String gameId, String searchTime, String tenant);
    Observable<UserAwardResult> loadUserAward(String adid, String token, String search_time);
  }
}
