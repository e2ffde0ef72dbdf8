package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Settings screen contract bundling many unrelated account calls behind one model.
 */
public interface SettingsContract {
    interface Model extends c {
        /**
         * The status is sent as a string value, not a boolean.
         */
        k<BaseResult> updateSetting(String userId, String version, String status);

        k<UserServiceResult> getUserService(String userId);

        k<NewNotice> getNotice(String userId, String version);

        /**
         * Uses the channel and an int app type instead of the version string used elsewhere.
         */
        k<VersionResult> checkVersion(String userId, String channel, int appType);

        /**
         * The input file is passed as a string, not as a File object.
         */
        k<BaseResult> submitFeedback(String userId, String version, String tip, String feedbackId, String inputFile);

        /**
         * Binding needs both the phone number and the code sent to it.
         */
        k<BaseResult> bindPhone(String userId, String version, String phone, String code);

        /**
         * clearCache and checkStatus take no user id, so they depend on no signed-in user.
         */
        k<BaseResult> clearCache();

        k<LimitPackageResult> getLimitPackages(String userId, String version, String gameId, String statId, String platId);

        /**
         * isMobile is an int flag, not a boolean.
         */
        k<PayTypeResult> getPayTypes(String userId, String version, int isMobile);

        /**
         * Requires the csrf token along with the user id.
         */
        k<BaseResult> changePassword(String userId, String version, String csrfToken);

        k<BaseResult> checkStatus();
    }

    interface View extends e {
        void showLoading();

        void showResult(BaseResult result);

        void showUserService(UserServiceResult.DataBean service);

        /**
         * Receives image addresses as plain strings.
         */
        void showList(List<String> imgList);

        void showError(String error);

        void showVersion(VersionResult version);

        /**
         * The boolean decides whether the service entry is shown.
         */
        void setSwitch(boolean showService);

        void showTip(String tip);

        void showTitle(String title);

        /**
         * Receives only the data part of NewNotice, not the whole result.
         */
        void showNotice(NewNotice.Data noticeData);
    }
}
