package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;

import java.util.List;

import io.reactivex.Observable;

public interface WelfareContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showVipData(VipParserData data, boolean isLoadMore, int totalPage);

        void showWelfare(List<GameWelfareResult.DataListBean> dataList);

        void showLoadComplete();

        void showVipEmpty();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<GameWelfareResult> getWelfare(String type);

        Observable<VipResult> getVipData(String fType, String pageNum, String pageSize);
    }
}
