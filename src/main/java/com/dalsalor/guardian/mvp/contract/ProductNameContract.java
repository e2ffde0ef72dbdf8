/*
 * Declares a Model that looks up a user service and a product name by productId, and a View2 that
 * shows the product name DataBean, the service DataBean or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface ProductNameContract {
    interface Model extends IModel {
        Observable<UserServiceResult> getUserService7(String userId);

        Observable<ProductNameResult> getProductName(String productId);
    }

    interface View2 extends IView {
        void showProductName(ProductNameResult.DataBean productName);

        void showUserService(UserServiceResult.DataBean service);

        void showError(String error);
    }
}
