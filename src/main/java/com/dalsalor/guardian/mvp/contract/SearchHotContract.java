/*
 * Declares hot search. loadHotRecords emits a record whose DataBean showHotRecord takes, and two
 * comment loaders emit SearchHotCommentResult, whose nested DataBean lists match both
 * showHotComments and appendHotComments. The view separates replacing the list from appending to
 * it, and also hides the footer or loading and shows empty and error states.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SearchHotContract {

  interface SearchHotView extends IView {

    void showHotRecord(SearchHotRecordResult.DataBean result);

    void showHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> items, boolean hasMore);

    void hideHotFooter();

    void showHotError(String msg);

    void showEmptyHot();

    void hideHotLoading();

    void appendHotComments(List<SearchHotCommentResult.DataBeanX.DataBean> items, boolean hasMore);
  }

  interface SearchHotModel extends IModel {

    Observable<SearchHotRecordResult> loadHotRecords(String type, String page, String size, String order);

    Observable<SearchHotCommentResult> loadHotComments(String index, String sumary, String offset, String filterType, boolean showLoading);

    /**
     * Replaces loadHotComments' offset and filterType with tags and category strings, and adds an
     * append flag after showLoading.
     */
    Observable<SearchHotCommentResult> loadHotCommentsPage(String index, String sumary, String tags, String category, boolean showLoading, boolean append);
  }
}
