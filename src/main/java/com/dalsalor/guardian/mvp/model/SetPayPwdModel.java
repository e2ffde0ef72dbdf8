package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Model for setting the first payment password. CommonService has no such call; it goes through
 * RequestCenter.setPaypwd, which sends the signed-in user's id and token and the RSA-encrypted
 * password.
 */
public class SetPayPwdModel extends BaseModel implements FeedbackContract.FeedbackModel {
    private Gson gson;
    private Application application;

    public SetPayPwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * userId is the signed-in user's, which RequestCenter reads itself; password is plain text
     * here.
     */
    @Override
    public Observable<BaseResult> submitFeedback(String userId, final String password) {
        // Nothing is sent until subscription, and each new subscriber sends the request again.
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseResult> emitter) {
                RequestCenter.setPaypwd(password, new DisposeDataListener<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // One result, then completion; once the subscriber has disposed, the
                        // emitter drops these events.
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(Object reason) {
                        // A non-Throwable reason becomes an Exception with its String.valueOf
                        // text, e.g. a null reason gives the message "null".
                        emitter.onError(reason instanceof Throwable ? (Throwable) reason : new Exception(String.valueOf(reason)));
                    }
                }, BaseResult.class);
            }
        });
    }
}
