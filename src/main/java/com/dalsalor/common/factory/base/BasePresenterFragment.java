/*
 * Base fragment acting as the view side of an MVP pair, routing error, info, success and loading
 * feedback either to the inherited placeholder view or to Toasty toasts on the cached host
 * activity. onAttach calls initPresenter so a subclass builds its presenter, and onDestroy tells
 * that presenter to destroy itself.
 */
package com.dalsalor.common.factory.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsalor.common.factory.mvp.BaseContract;

import es.dmoral.toasty.Toasty;

public abstract class BasePresenterFragment<Presenter extends BaseContract.Presenter, Model extends
        BaseContract.Model> extends BaseFragment implements BaseContract.View<Presenter> {
    /**
     * Filled through setPresenter, which BasePresenter's constructor calls, since the value
     * returned by initPresenter is not kept.
     */
    protected Presenter mPresenter;

    /**
     * Host activity captured on the first onAttach and reused as the toast context; it is null
     * before attach.
     */
    private Activity activity;
    protected Model mModel;

    public BasePresenterFragment() {
    }

    @Override
    public void showError(final int strId) {
        // With a placeholder view the error goes there; otherwise the resource string is toasted,
        // with a fixed message when it resolves empty.
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerError(strId);
        else {
            String msg = getString(strId);
            if (TextUtils.isEmpty(msg)) {
                Toasty.error(activity, "数据异常").show();
            } else
                Toasty.error(activity, msg).show();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initPresenter();
        if (null == activity) {
            activity = getActivity();
        }
    }

    @Override
    public void showError(@NonNull String string) {
        Toasty.error(activity, string).show();
    }

    @Override
    public void showInfo(@NonNull String string) {
        Toasty.info(activity, string).show();
    }

    @Override
    public void showSuccess(@NonNull String string) {
        Toasty.success(activity, string).show();
    }

    @Override
    public void showLoading() {
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerLoading();
    }

    @Override
    public void setPresenter(Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    /**
     * 返回由子类创建的Presenter接口
     *
     * @return presenter
     */
    protected abstract Presenter initPresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.destroy();
    }

}
