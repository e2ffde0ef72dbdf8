/*
 * Requests one page of comment messages for a user through CommonService and returns the
 * Observable as it is. Gson and Application are held only until onDestroy() clears them after the
 * base cleanup.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;

public class MessageModel2 extends com.jess.arms.mvp.BaseModel implements MessageContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public MessageModel2(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<MessageResult> getMessageData(String pageIndex, String userId, String token) {
        // The arguments go pageIndex, userId, token and then the cid string. Unlike most models in
        // this package, this request adds no literal "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentMessage(pageIndex, userId, token, "" + AppUtils.getCid());
    }


}
