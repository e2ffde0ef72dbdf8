/*
 * Declares a Model that pages a user's message center and marks one message as read by id, and a
 * View that shows loading, messages with a hasMore flag or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface MessageCenterContract {
    interface Model extends IModel {
        Observable<MessageCenterResult> getMessageCenter(String userId, String version, String page);

        Observable<BaseResult> readMessage(String userId, String messageId);
    }

    interface View extends IView {
        void showLoading();

        void showMessages(List<MessageCenterResult.MessageResult.Message> messages, boolean hasMore);

        void showError(String error);
    }
}
