package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;

import java.util.List;

import io.reactivex.Observable;

public interface GoodsContract2 {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showServers(List<GoodsServerResult.DataBean> dataBeans);

        void showGoods(List<GoodsDetailResult.DataBeanX.DataBean> goods,boolean isLoadMore);

        void showError(String msg);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<GoodsServerResult> getGoodsServer2(String ala);

        Observable<GoodsDetailResult> getGoodsDetail(String gameId,String type,String pageIndex, boolean reset);
    }
}
