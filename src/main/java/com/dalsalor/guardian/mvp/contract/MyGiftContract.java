/*
 * Declares a Model that fetches a user's gifts by an int page with a refresh flag, and a View2
 * that shows or hides loading, shows an error, or shows gifts with an isLast flag.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface MyGiftContract {
    interface Model extends IModel {
        Observable<MyGiftResult> getMyGifts(String userId, String version, boolean refresh, int page);
    }

    interface View2 extends IView {
        void showLoading();

        void hideLoading();

        void showError(String error);

        void showGifts(List<MyGiftResult.DataPageBean.ResultBean> gifts, boolean isLast);
    }
}
