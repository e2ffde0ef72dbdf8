/*
 * Declares the settings MVP pair. The Model bundles eleven Observable calls, from a settings
 * update, notices, version checks, feedback, phone binding and cache clearing to limit packages,
 * pay types, password change and a status check. Most return BaseResult; the rest return typed
 * results, three of which have matching View methods: showUserService, showVersion and showNotice.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface SettingsContract {
    interface Model extends IModel {
        Observable<BaseResult> updateSetting(String userId, String version, String status);

        Observable<UserServiceResult> getUserService(String userId);

        Observable<NewNotice> getNotice(String userId, String version);

        Observable<VersionResult> checkVersion(String userId, String channel, int appType);

        Observable<BaseResult> submitFeedback(String userId, String version, String tip, String feedbackId, String inputFile);

        Observable<BaseResult> bindPhone(String userId, String version, String phone, String code);

        /**
         * clearCache and checkStatus take no arguments at all.
         */
        Observable<BaseResult> clearCache();

        Observable<LimitPackageResult> getLimitPackages(String userId, String version, String gameId, String statId, String platId);

        /**
         * Neither this call nor getLimitPackages has a View method taking its result type.
         */
        Observable<PayTypeResult> getPayTypes(String userId, String version, int isMobile);

        Observable<BaseResult> changePassword(String userId, String version, String csrfToken);

        Observable<BaseResult> checkStatus();
    }

    interface View extends IView {
        void showLoading();

        /**
         * showResult takes a whole BaseResult, so the six BaseResult calls can share it.
         */
        void showResult(BaseResult result);

        void showUserService(UserServiceResult.DataBean service);

        void showList(List<String> imgList);

        void showError(String error);

        void showVersion(VersionResult version);

        void setSwitch(boolean showService);

        void showTip(String tip);

        void showTitle(String title);

        void showNotice(NewNotice.Data noticeData);
    }
}
