/*
 * Sends a user's comment to the server, choosing between two CommonService requests depending on
 * whether images are attached. With images, each path becomes a multipart part keyed by index and
 * file name, and the image count is sent alongside. Without them, a plain request carries the same
 * text fields. Both branches return the Observable unsubscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommitCommentModel extends com.jess.arms.mvp.BaseModel implements CommitCommentContract.Model {
    private com.google.gson.Gson gson;
    private Application application;

    public CommitCommentModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
    public io.reactivex.Observable<BaseResult> commitComment2(String user, String token, String username, String content, String url, String name, String grade, String title, String mobile, String order, String id, String discount, List<String> commentImgs) {
        io.reactivex.Observable<BaseResult> observable;
        // A null or empty list takes the plain commitComment branch, so no multipart body is
        // built.
        if (commentImgs != null && commentImgs.size() > 0) {
            Map<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < commentImgs.size(); i++) {
                File file = new File(commentImgs.get(i));
                // the part key also carries the file name into the Content-Disposition header
                params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
            observable = mRepositoryManager.obtainRetrofitService(CommonService.class).commitCommentWithImg(user, token, username, content, url, name, grade, title, mobile, order, id, discount, params, commentImgs.size() + "", "1");
        } else {
            observable = mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(user, token, username, content, url, name, grade, title, mobile, order, id, discount, "1");
        }
        return observable;
    }

}
