/*
 * Sends one comment by the signed-in user and reports the server's answer to the write-a-comment
 * view. commitComment checks the stored user and the text before anything is sent. It then calls
 * the model's commitComment2 on the IO scheduler and handles the outcome on the Android main
 * thread. A result code of 0 counts as success; any other code, or a thrown error, is shown to the
 * view as an error. onDestroy lets the base class tear down first and then drops the four extra
 * collaborators.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.EventBusTags;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the write-a-comment screen: sends the comment of the signed-in user and tells the
 * comment lists (EventBus comment_update) when it was accepted.
 */
public class CommentPresenter4 extends com.jess.arms.mvp.BasePresenter<CommitCommentContract.Model, CommitCommentContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public CommentPresenter4(CommitCommentContract.Model model, CommitCommentContract.View rootView, RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * grade is the score out of 10 (two per star); a non-empty title makes the comment a strategy.
     * The model's url slot carries the comment answered, "0" for a comment on the game itself.
     */
    public void commitComment(final String gameId, String gameName, int grade, String title, String content, List<String> images) {
        // With no stored user, or a user whose id is empty, no request is sent: the view gets a
        // log-in message and the method returns.
        UserDataBean user = GuardianApplication.getUserData();
        if (user == null || TextUtils.isEmpty(user.getId())) {
            mRootView.showCommitError("请先登录");
            return;
        }
        // trim() makes whitespace-only text count as empty, so "   " is rejected. content must not
        // be null, since trim() is called on it.
        if (TextUtils.isEmpty(content.trim())) {
            mRootView.showCommitError("评论内容不能为空");
            return;
        }
        // The grade is sent as text built by concatenation, so 8 becomes "8". subscribeOn runs the
        // request on the IO pool, and observeOn brings both callbacks back to the main thread,
        // where the view may be touched.
        mModel.commitComment2(user.getId(), user.getToken(), user.getNickname(), content, "0", gameName, grade + "", title,
                user.getPhone(), "", gameId, "", images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The view can be gone by the time the answer arrives; the result is then
                        // dropped without any message.
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // The broadcast is posted before the success message is shown. It
                            // carries only gameId, which is declared final so this callback can
                            // capture it.
                            EventBus.getDefault().post(gameId, EventBusTags.COMMENT_UPDATE);
                            mRootView.showCommitSuccess(result.getMsg());
                        } else {
                            mRootView.showCommitError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request prints its stack trace and, if the view still exists,
                        // shows a fixed network-failure message instead of any server text.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showCommitError("评论失败，请检查网络");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
