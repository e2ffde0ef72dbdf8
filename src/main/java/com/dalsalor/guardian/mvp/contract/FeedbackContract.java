package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Feedback contract with a single submit call and a String result for the view.
 */
public interface FeedbackContract {

  interface FeedbackView extends e {

    void showFeedbackResult(String result);

    void hideFeedbackProgress();
  }

  interface FeedbackModel extends c {


    /**
     * Returns a BaseResult, which the view shows as a String.
     */
    k<BaseResult> submitFeedback(String videoId, String adId);
  }
}
