package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;
import io.reactivex.k;

import java.util.List;

/**
 * Paged message list.
 */
public interface MessageContract {
    interface Model extends c {
        /**
         * The page is a string and is passed through unchanged.
         */
        k<MessageResult> getMessageData(String userId, String version, String page);
    }

    interface View extends e {
        void showLoading();

        /**
         * hasMore tells the view whether another page may follow.
         */
        void showMessages(List<MessageResult.MessageData.Message> messages, boolean hasMore);

        void showError(String error);
    }
}
