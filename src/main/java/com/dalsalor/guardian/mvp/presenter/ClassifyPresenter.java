/*
 * Drives the classify page by sending model requests and passing each result to the view. Every
 * request subscribes on the io scheduler and observes on the main thread. Each view call is
 * guarded by a check that the view still exists, and failures print their stack trace.
 * loadPlatforms also writes each returned platform into the local Platform table before the view
 * sees the list. getShareLink and addShareScore read the signed-in user from the application, and
 * onDestroy runs the base cleanup and then drops the injected helpers.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the classify page (tab and screen): the platforms, the categories, the games of the
 * chosen category and server-opening filter, and the app's share link with its share points.
 */
public class ClassifyPresenter extends com.jess.arms.mvp.BasePresenter<GameCategoryContract.GameCategoryModel, GameCategoryContract.GameCategoryView> {
    /** Share kind sent with the share link and the share points: the app itself. */
    public static final String SHARE_TYPE = "1";

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ClassifyPresenter(GameCategoryContract.GameCategoryModel model, GameCategoryContract.GameCategoryView rootView,
                             RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /** The platforms, kept in the Platform table, where the download lists find their icons. */
    public void loadPlatforms() {
        // The uid comes from AppUtils2, so this request does not read the signed-in user object
        // the way the share calls do.
        mModel.loadPlatformList(AppUtils2.getUid())
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    // Writes happen only for code 0 with data, so a failed or empty response
                    // leaves the table as it was.
                    if (result.getCode() == 0 && result.getData() != null) {
                        PlatformManager platforms = new PlatformManager();
                        for (Platform p : result.getData()) {
                            platforms.insertOrReplace(p);
                        }
                    }
                    // Returned unchanged, so the view step below sees the same response that was
                    // just stored.
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult result) throws Exception {
                        // A non-zero code or null list is dropped here without any message, unlike
                        // the other loads, which show an error.
                        if (mRootView != null && result.getCode() == 0 && result.getData() != null) {
                            mRootView.showGamePlatforms(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only printed, so a failed platform load shows nothing to the user.
                        throwable.printStackTrace();
                    }
                });
    }

    public void loadCategories() {
        mModel.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryResult>() {
                    @Override
                    public void accept(CategoryResult result) throws Exception {
                        // Returns early if the view was detached while the request ran.
                        if (mRootView == null) {
                            return;
                        }
                        // A non-zero code and a code 0 response with null data both fall to the
                        // error branch and show the server's msg.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showGameCategories(result.getData());
                        } else {
                            mRootView.showGameError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showGameError("网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * The games of the category ("" any) that open a server on the day serviceId names ("" any, "1"
     * today, "2" tomorrow), on every platform.
     */
    public void loadGames(String categoryId, String serviceId, boolean update) {
        // The empty second argument leaves the platform filter blank; update goes to the model
        // unchanged.
        mModel.loadPlatformGames(AppUtils2.getUid(), "", categoryId, serviceId, update)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformGameResult>() {
                    @Override
                    public void accept(PlatformGameResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        // Loading is hidden before the code check, so it ends for success and
                        // server errors alike.
                        mRootView.hideGameLoading();
                        if (result.getCode() == 0) {
                            // A code 0 response without a page or list becomes a new empty list,
                            // so in this branch the view always gets a non-null list; the false
                            // flag goes to the view as is.
                            mRootView.showPlatformGames(result.getData() == null || result.getData().getData() == null
                                    ? new ArrayList<PlatformGameResult.PlatformData.GameMessage>() : result.getData().getData(), false);
                        } else {
                            mRootView.showGameError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // The failure path hides loading as well, so the spinner does not stay
                            // up after a network error.
                            mRootView.hideGameLoading();
                            mRootView.showGameError("网络异常，请稍后重试");
                        }
                    }
                });
    }

    /** The signed-in user's share link: the model's slots are user id, token, channel id and share kind. */
    public void getShareLink() {
        // Needs a stored user, since its id and token go into the request.
        UserDataBean user = GuardianApplication.getUserData();
        // Appending "" turns the channel id into text, e.g. 12 becomes "12"; SHARE_TYPE "1" names
        // the app as the thing shared.
        mModel.submitGameRecord(user.getId(), user.getToken(), AppUtils2.getChannelId() + "", SHARE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView != null) {
                            // The whole BaseResult goes to the view with no code check here, so
                            // the view tells a link from a server error.
                            mRootView.showGameResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showGameError("获取分享链接失败");
                        }
                    }
                });
    }

    /** Reports a finished share, which earns the user points. */
    public void addShareScore() {
        UserDataBean user = GuardianApplication.getUserData();
        // Sends the share kind with the user's id and phone; code 0 shows the server's msg as a
        // notice and any other code shows it as an error.
        mModel.loadCommentStatus(SHARE_TYPE, user.getId(), user.getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            mRootView.showGameNotice(result.getMsg());
                        } else {
                            mRootView.showGameError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showGameError("网络异常，请稍后重试");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the stored helpers are released so this presenter no
        // longer holds them after the page closes.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
