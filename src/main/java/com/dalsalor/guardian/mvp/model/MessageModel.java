package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

/**
 * Model for the message center. Callers supply the signature, and this class does not compute it.
 */
public class MessageModel extends com.jess.arms.d.a_2 implements MessageCenterContract.Model {
    private com.google.gson.d gson;
    private Application application;
    public MessageModel(com.jess.arms.c.f repositoryManager, com.google.gson.d gson, Application application) {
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
    public io.reactivex.k<MessageCenterResult> getMessageCenter(String page, String appuserid, String signature) {
        // "1" is passed as a fixed argument between the page and the user id.
        return a.a(CommonService.class).getMessageList(page,"1",appuserid,signature);
    }

    @Override
    public io.reactivex.k<BaseResult> readMessage(String id, String signature) {
        return a.a(CommonService.class).changeMessageStatus(id,"1",signature);
    }
}
