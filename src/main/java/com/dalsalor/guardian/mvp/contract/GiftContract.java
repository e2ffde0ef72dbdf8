package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface GiftContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showGiftResult(BaseMesgResult result);

        void showGifts(List<GiftResult.DataListBean> dataList);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<BaseMesgResult> submitGiftCode(RequestBody body);

        Observable<GiftResult> getGifts(RequestBody body);
    }
}
