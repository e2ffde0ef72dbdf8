/*
 * Loads a paged list from the myForumList endpoint and sends like or unlike actions, each as a
 * CommonService Observable passed back unchanged. The like actions reuse the userFollow and
 * cancelUserFollow endpoints, passing characterId where the follow models pass a user id. All
 * three calls start with "1" and the cid string.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;

public class ForumModel3 extends com.jess.arms.mvp.BaseModel implements MyFriendContract.Model {

    /**
     * 上下文
     */
    private Application application;
    /**
     * google gson
     */
    private com.google.gson.Gson gson;

    public ForumModel3(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<MyFriendContentResult> getMyForums(String pageindex, String os, String pageSize) {
        // The arguments go "1", cid, pageindex, os, pageSize, which keeps os between the page
        // values just as in this method's parameter list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).myForumList("1", AppUtils.getCid() + "", pageindex, os, pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResult> likeForum(String characterId, String os) {
        // likeForum and unlikeForum send identical arguments and differ only in which endpoint
        // they call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userFollow("1", AppUtils.getCid() + "", characterId, os);
    }

    @Override
    public io.reactivex.Observable<BaseResult> unlikeForum(String characterId, String os) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelUserFollow("1", AppUtils.getCid() + "", characterId, os);
    }
}
