package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.d.c;
import com.jess.arms.d.e;

import io.reactivex.k;

/**
 * Forum post contract; the view only handles error, progress and finish.
 */
public interface ForumPostContract {

  interface ForumPostView extends e {

    void showForumPostError(String msg);

    void hideForumPostProgress();

    void finishForumPost();
  }

  interface ForumPostModel extends c {


    k<BaseResult> loadForumPost(String params);
    /**
     * Takes a game id, an index, a video id and an ad id.
     */
    k<BaseResult> submitForumPost(String game_id, String index, String videoId, String adId);
  }
}
