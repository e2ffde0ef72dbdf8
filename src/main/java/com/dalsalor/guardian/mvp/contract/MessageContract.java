/*
 * Declares a Model that fetches one page of message data for a user and version, and a View2 that
 * shows loading, messages with a hasMore flag or an error.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

import java.util.List;

public interface MessageContract {
    interface Model extends IModel {
        Observable<MessageResult> getMessageData(String userId, String version, String page);
    }

    interface View2 extends IView {
        void showLoading();

        void showMessages(List<MessageResult.MessageData.Message> messages, boolean hasMore);

        void showError(String error);
    }
}
