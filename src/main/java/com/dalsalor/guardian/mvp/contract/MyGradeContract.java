package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

/**
 * The user's grade screen.
 */
public interface MyGradeContract {
    interface Model extends c {
        /**
         * Requires the csrf token along with the user id.
         */
        k<MyGradeResult> getMyGrade(String userId, String version, String csrfToken);
    }

    interface View extends e {
        void showLoading();

        /**
         * Receives only the data part of the result.
         */
        void showGrade(MyGradeResult.DataBean gradeData);

        void showError(String error);
    }
}
