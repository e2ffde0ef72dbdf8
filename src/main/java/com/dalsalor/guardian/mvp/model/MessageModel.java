/*
 * Fetches a page of the message list and marks a message through changeMessageStatus, both via
 * CommonService with the literal "1" added. Signatures are supplied by the caller rather than
 * computed here. onDestroy clears the Gson and Application references it holds.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;

public class MessageModel extends com.jess.arms.mvp.BaseModel implements MessageCenterContract.Model {
    private com.google.gson.Gson gson;
    private Application application;
    public MessageModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<MessageCenterResult> getMessageCenter(String page, String appuserid, String signature) {
        // The "1" goes between page and appuserid, and page is sent as a string without being
        // parsed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageList(page,"1",appuserid,signature);
    }

    @Override
    public io.reactivex.Observable<BaseResult> readMessage(String id, String signature) {
        // Only the id, the literal "1" and the signature are sent; no user id goes with this
        // request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeMessageStatus(id,"1",signature);
    }
}
