package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.RecommentResult;

import java.util.List;

import io.reactivex.Observable;

public interface RecommendContract {

    interface View2 extends com.jess.arms.mvp.IView {

        void showError(String msg);

        void showGames(List<RecommentResult.Data.Game> games, boolean isLoadMore, int totalPage);

        void showEmpty();

        void showComplete();
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<RecommentResult> getRecommendGames(String userId, String pageNum, String pageSize, boolean flag);
    }
}
