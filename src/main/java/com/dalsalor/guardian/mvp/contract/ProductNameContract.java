package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * Product name lookup plus customer service info.
 */
public interface ProductNameContract {
    interface Model extends c {
        k<UserServiceResult> getUserService(String userId);

        /**
         * Takes a product id, not a user id.
         */
        k<ProductNameResult> getProductName(String productId);
    }

    interface View extends e {
        /**
         * Receives only the data bean of the result.
         */
        void showProductName(ProductNameResult.DataBean productName);

        void showUserService(UserServiceResult.DataBean service);

        void showError(String error);
    }
}
