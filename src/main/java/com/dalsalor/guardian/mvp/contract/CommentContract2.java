package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;

import java.util.List;

import io.reactivex.Observable;

public interface CommentContract2 {

    interface View2 extends com.jess.arms.mvp.IView {

        void showNoData();

        void showComments(List<CommentItem> dataList, boolean isLoadMore);

        void showError(String msg);
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<BaseResult> praiseComment(String gameId, String status);


        Observable<AllGameCommentResult> getComments(String gameId, String gameType, String pageIndex, String pageSize, String order);
    }
}
