/*
 * Generic presenter that binds itself to its view on construction and drops its view and model
 * references on destroy.
 */
package com.dalsalor.common.factory.mvp;

/**
 * 默认基本的介绍类
 */
public class BasePresenter<Model extends BaseContract.Model, T extends BaseContract.View> implements BaseContract.Presenter {
    protected T mView;
    protected Model mModel;


    public BasePresenter(T view, Model model) {
        setView(view);
        this.mModel = model;
    }

    /**
     * Calls back into the view so it holds this presenter; a null view throws here.
     */
    protected void setView(T view) {
        this.mView = view;
        //将本类绑定进view view保留
        mView.setPresenter(this);
    }

    protected final T getView() {
        return mView;
    }

    @Override
    public void start() {
        if (mView != null)
            mView.showLoading();
    }

    /**
     * 引用删除
     */
    @Override
    public void destroy() {
        // The view is copied before the field is cleared so setPresenter(null) can still unlink
        // it.
        T view = mView;
        mView = null;
        if (view != null) {
            view.setPresenter(null);
        }
        if (mModel != null) {
            mModel = null;
        }
    }
}
