/*
 * Declares a Model that fetches a user's grade with version and csrfToken, and a View2 that shows
 * loading, the grade DataBean or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface MyGradeContract {
    interface Model extends IModel {
        Observable<MyGradeResult> getMyGrade(String userId, String version, String csrfToken);
    }

    interface View2 extends IView {
        void showLoading();

        void showGrade(MyGradeResult.DataBean gradeData);

        void showError(String error);
    }
}
