/*
 * Declares a Model that fetches open servers by version alone, and a View2 that shows loading, a
 * list of KaifuEntity or an error; the View takes KaifuEntity rather than a type nested in
 * OpenServerResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface OpenServerContract {
    interface Model extends IModel {
        Observable<OpenServerResult> getOpenServers(String version);
    }

    interface View2 extends IView {
        void showLoading();

        void showOpenServers(List<KaifuEntity> servers);

        void showError(String error);
    }
}
