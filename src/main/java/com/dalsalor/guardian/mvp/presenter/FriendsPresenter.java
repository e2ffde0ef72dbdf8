/*
 * Drives a friends list screen: it loads game types, uploads a set of contacts, and loads pages of
 * friends, passing each server reply to the view on the Android main thread. Requests are
 * subscribed on the io scheduler. A code of 0 means success, and most other codes go to
 * showFriendsError. After a successful upload, uploadFriends calls loadFriends, so the list is
 * refreshed from page one. Network failures are printed and end by hiding the view's progress
 * indicator when a view is present.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FriendsPresenter extends BasePresenter<FriendsListContract.FriendsListModel, FriendsListContract.FriendsListView> {


    /**
     * Stored by the constructor and cleared in onDestroy; the requests below go through mModel and
     * mRootView instead.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendsPresenter(FriendsListContract.FriendsListModel model, FriendsListContract.FriendsListView rootView,
                            RxErrorHandler handler, Application application,
                            ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //游戏类型
    public void loadGameTypes(){
        // Nothing is requested when nobody is logged in, so a logged-out user gets no view
        // callback at all.
        if(GuardianApplication.isLoggedIn()) {
            String token = GuardianApplication.getUserData().getId();
            // observeOn is written before subscribeOn, but the request still starts on io, because
            // subscribeOn applies to the upstream subscription wherever it sits. Results after
            // observeOn still reach the consumers on the main thread. No retry is set here.
            mModel.loadGameTypes(token)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<GameTypeResult>() {
                        @Override
                        public void accept(GameTypeResult gameTypeResult) throws Exception {
                            handleResult(gameTypeResult);
                        }

                        public void handleResult(GameTypeResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // A null or empty list on code 0 leaves the view untouched.
                                if (result.getData() != null && result.getData().size() > 0) {
                                    mRootView.showGameTypes(result.getData());
                                }
                            } else {
                                // Code 2 is skipped silently; any other non-zero code shows its
                                // message.
                                if(result.getCode() != 2) {
                                    mRootView.showFriendsError(result.getMsg());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if(mRootView != null){
                                mRootView.hideFriendsProgress();
                            }
                        }
                    });
        }
    }

    //导入朋友
    public void uploadFriends(Set<String> friends){
        // Joins the set into one string with a comma after every entry, in the set's iteration
        // order. For example, {"a", "b"} becomes "a,b,", and an empty set yields an empty string.
        Iterator<String> keys = friends.iterator();
        StringBuilder friend_phone = new StringBuilder();
        while (keys.hasNext()){
            String key = keys.next();
            friend_phone.append(key);
            friend_phone.append(",");
        }
        // The user id is read without a login check, so this method relies on user data already
        // being set.
        String id = GuardianApplication.getUserData().getId();
        // Concatenating with "" turns whatever getAppParam returns into its string form for the
        // request.
        mModel.submitFriendAction("" + AppUtils2.getAppParam(), id, friend_phone.toString())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                handleResult(baseResult);
            }

            public void handleResult(BaseResult result) throws Exception{
                // On success the list is reloaded as a refresh of page "1" with limit "7" and
                // empty keyword, game type and sort order.
                if(result.getCode() == 0){
                    //刷新朋友列表
                    loadFriends("7", "1", true, "", "", "");
                }else{
                    mRootView.showFriendsError(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception{
                throwable.printStackTrace();
                if(mRootView != null){
                    mRootView.hideFriendsProgress();
                }
            }
        });
    }

    /**
     * 请求我的朋友
     */
    public void loadFriends(String limit, String currentPage, final boolean isRefresh,
                            String keyword, String gameType, String sortOrder){
        // isRefresh is final so the consumer can pass it on to the view. RetryWithDelay(1, 0) sets
        // a smaller retry count than the forum loads use, with no delay.
        mModel.loadFriendsList("" + AppUtils2.getAppParam(), limit, currentPage, isRefresh, keyword, gameType, sortOrder)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(1,0))
        .subscribe(new Consumer<FriendsResult>() {
            @Override
            public void accept(FriendsResult friendsResult) throws Exception {
                handleResult(friendsResult);
            }
            public void handleResult(FriendsResult result) throws Exception{
                if(result.getCode() == 0){
                    // Code 0 has three outcomes. A total above 0 with a non-empty list shows that
                    // list. A total above 0 with a null or empty list calls finishFriendsView. A
                    // total of 0 or less shows a new empty list with the same isRefresh flag.
                    if(result.getData().getTotal() > 0){
                        if(result.getData().getData() != null && result.getData().getData().size() > 0){
                            mRootView.showFriendsList(result.getData().getData(), isRefresh);
                        }else{
                            mRootView.finishFriendsView();
                        }
                    }else{
                        ArrayList<FriendsResult.DataBeanX.DataBean> friendsList = new ArrayList<>();
                        mRootView.showFriendsList(friendsList, isRefresh);
                    }
                }else{
                    // A non-zero code shows the server's msg text through showFriendsError.
                    mRootView.showFriendsError(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception{
                throwable.printStackTrace();
                if(mRootView != null) {
                    mRootView.hideFriendsProgress();
                }
            }
        });
    }

    /**
     * 在此方法清理内存
     */
    @Override
    public void onDestroy() {
        // The base class cleanup runs first, and then the four stored helpers are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
