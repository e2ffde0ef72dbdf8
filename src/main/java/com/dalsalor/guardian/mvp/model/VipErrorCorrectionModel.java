/*
 * Submits a report through the vipErrorCorrectionAdd call, pairing plain text fields with a map of
 * multipart file parts built from local paths. Each listed path becomes one part, and the number
 * of parts travels as a string argument. onDestroy clears the Gson and Application references
 * after the base teardown.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipErrorCorrectionModel extends BaseModel implements PostSubmitContract.PostSubmitModel {

    private Gson gson;

    private Application application;

    public VipErrorCorrectionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> submitPost(String userid, String gameid, String serverid, String rolename, String contents, List<String> headPortraitUrls, String gameaccount, String gamename, String servername) {
        // A HashMap keeps no insertion order, so the file parts may be sent in any order relative
        // to their indexes.
        Map<String, okhttp3.RequestBody> map_param = new HashMap<String, okhttp3.RequestBody>();
        LogUtils.getInstance().e("xxx",headPortraitUrls.size()+"");
        if (headPortraitUrls.size() > 0 && headPortraitUrls != null) {
            // Index i both names the part and keeps the keys distinct, so a path listed twice
            // yields two parts. With two paths the keys begin with file0 and file1.
            for (int i = 0; i < headPortraitUrls.size(); i++) {
                LogUtils.getInstance().e("xx",headPortraitUrls.get(i));
                // Every entry is taken as a local file path and labelled image/png, whatever its
                // actual format.
                File file = new File(headPortraitUrls.get(i));
                // the part key carries the file name into the multipart header
                map_param.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }
        // The count is the map size as text: "2" for two paths, or "0" for an empty list, in which
        // case an empty part map is sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).vipErrorCorrectionAdd(userid, gameid, serverid, rolename, contents, map_param, map_param.size() + "", gameaccount, gamename, servername);
    }
}
