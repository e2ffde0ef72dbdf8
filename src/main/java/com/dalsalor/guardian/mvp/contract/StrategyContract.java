package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;

import java.util.List;

import io.reactivex.Observable;

public interface StrategyContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showStrategies(List<GameStrategyResult.DataBeanX.DataBean> dataList, boolean isLoadMore, int totalPage);

        void showError(String msg);

        void showLoadComplete();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<GameStrategyResult> getStrategies(String gameId, String pageIndex, String pageSize);
    }
}
