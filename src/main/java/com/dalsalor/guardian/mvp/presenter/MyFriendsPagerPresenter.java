package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.jess.arms.mvp.BasePresenter;

/**
 * Presenter of the my-posts pager; the pager itself makes no requests.
 */
public class MyFriendsPagerPresenter extends BasePresenter<BlankContract.Model, BlankContract.View> {

    /**
     * Takes only a model and a view, because the pager makes no requests.
     */
    public MyFriendsPagerPresenter(BlankContract.Model model, BlankContract.View view) {
        super(model, view);
    }
}
