package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Message center: paged messages and marking one message as read.
 */
public interface MessageCenterContract {
    interface Model extends c {
        k<MessageCenterResult> getMessageCenter(String userId, String version, String page);

        /**
         * Marks a single message by its id as read.
         */
        k<BaseResult> readMessage(String userId, String messageId);
    }

    interface View extends e {
        void showLoading();

        /**
         * hasMore tells the view whether another page may be requested.
         */
        void showMessages(List<MessageCenterResult.MessageResult.Message> messages, boolean hasMore);

        void showError(String error);
    }
}
