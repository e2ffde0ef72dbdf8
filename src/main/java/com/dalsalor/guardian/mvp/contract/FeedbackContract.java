/*
 * Declares a feedback view that shows a result string and hides progress, and a model whose
 * submitFeedback call returns an Observable of BaseResult for a videoId and an adId.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FeedbackContract {

  interface FeedbackView extends IView {

    void showFeedbackResult(String result);

    void hideFeedbackProgress();
  }

  interface FeedbackModel extends IModel {


    Observable<BaseResult> submitFeedback(String videoId, String adId);
  }
}
