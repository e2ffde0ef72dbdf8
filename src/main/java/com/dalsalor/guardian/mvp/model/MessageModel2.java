package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;

/**
 * Model for the comment message list.
 */
public class MessageModel2 extends com.jess.arms.d.a_2 implements MessageContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.d gson;

    public MessageModel2(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void d_() {
        super.d_();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.k<MessageResult> getMessageData(String pageIndex, String userId, String token) {
        // The cid is sent as a string; an empty or numeric cid is passed through unchanged.
        return a.a(CommonService.class).getCommentMessage(pageIndex, userId, token, "" + AppUtils.getCid());
    }


}
