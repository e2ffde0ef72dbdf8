package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentListContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter extends com.jess.arms.mvp.BasePresenter<CommentListContract.CommentListModel, CommentListContract.CommentListView> {
    private me.jessyan.rxerrorhandler.core.RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public CommentPresenter(CommentListContract.CommentListModel model, CommentListContract.CommentListView rootView
                                            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
                                            , Application application
                                            , ImageLoader imageLoader
                                            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void loadComments(String gameId,String page,String pageSize,boolean isLoadMore){
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showCommentPageError("游戏id不能为空");
        } else {
            UserDataBean bean = GuardianApplication.getUserData();
            String userId="";
            if(bean!=null&&!TextUtils.isEmpty(bean.getId())){
                userId=bean.getId();
            }

            mModel.loadCommentPage(gameId, userId,page,pageSize,"").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<AllGameCommentResult>() {
                        @Override
                        public void accept(AllGameCommentResult result)throws Exception {
                            if(result.getCode()==0){
                                if(result.getData().getData().size()>0){
                                    List<CommentItem> list=new ArrayList<>();
                                    for(AllGameCommentResult.Result.Comment comment:result.getData().getData()){
                                        CommentItem item=new CommentItem(comment);
                                        if(comment.getImglist()!=null&&comment.getImglist().size()>0){
                                            item.setType(0);//带图片
                                        }else{
                                            item.setType(1);//不带图片
                                        }
                                        list.add(item);
                                    }
                                    mRootView.showCommentPage(list,isLoadMore);
                                }else{
                                    mRootView.showEmptyCommentPage();
                                }
                            }else{
                                mRootView.showCommentPageError(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable)throws Exception {
                            throwable.printStackTrace();
                            if (mRootView!=null) {
                                mRootView.showCommentPageError("网络异常");
                            }
                        }
                    });

        }
    }

    public void likeComment(String commentId){
        UserDataBean bean = GuardianApplication.getUserData();
        String userId="";
        if(bean!=null&&!TextUtils.isEmpty(bean.getId())){
            userId=bean.getId();
        }
        mModel.loadCommentState(userId,commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result)throws Exception {
                        if(result.getCode()==0){
                           mRootView.showMessage(result.getData());
                        }else{
                            mRootView.showCommentPageError(result.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)throws Exception {
                        throwable.printStackTrace();
                        if (mRootView!=null) {
                            mRootView.showCommentPageError("点赞失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
