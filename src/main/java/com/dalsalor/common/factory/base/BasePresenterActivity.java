/*
 * Base activity for MVP screens that connects a presenter and turns its view callbacks into Toasty
 * toasts, placeholder-view states and closing the progress dialog. initBefore calls initPresenter,
 * setPresenter stores the presenter, and onDestroy destroys it. Error reports and completion first
 * close any open loading dialog, then use the placeholder view when one exists. Back presses go to
 * BaseFragment children before the activity handles them.
 */
package com.dalsalor.common.factory.base;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.dalsalor.common.factory.mvp.BaseContract;

import es.dmoral.toasty.Toasty;

import java.util.List;

public abstract class BasePresenterActivity<Presenter extends BaseContract.Presenter> extends BaseActivity implements BaseContract.View<Presenter> {
    protected Presenter mPresenter;

    /**
     * 触发失败的情况可以让子类完成
     *
     * @param strId
     */
    @Override
    public void showError(final int strId) {
        // Closing any progress dialog first means an error never leaves the spinner on screen.
        hideDialogLoading();
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerError(strId);
        else {
            String msg = getString(strId);
            // If the resource resolves to empty text, a generic data-error message is shown
            // instead of an empty toast.
            if (TextUtils.isEmpty(msg)) {
                Toasty.error(this, "数据异常").show();
            } else
                Toasty.error(this, msg).show();
        }
    }

    @Override
    public void showError(@NonNull String string) {
        Toasty.error(this, string).show();
    }

    @Override
    public void showInfo(@NonNull String string) {
        Toasty.info(this, string).show();
    }

    @Override
    public void showSuccess(@NonNull String string) {
        Toasty.success(this, string).show();
    }

    @Override
    public void showLoading() {

    }

    /**
     * 初始化之前的动作
     */
    @Override
    protected void initBefore() {
        super.initBefore();
        //初始化 init前初始化presenter
        initPresenter();
    }

    /**
     * init之前初始化mPresenter
     */
    protected abstract Presenter initPresenter();

    /**
     * 进度条 弹出的对话框
     */
    protected ProgressDialog mLoadingDialog;

    /**
     * 结束应用中的进度条
     */
    protected void hideDialogLoading() {
        if (mLoadingDialog != null) {
            // The field is cleared before dismiss, so a second call during dismissal sees null and
            // does nothing.
            ProgressDialog dialog = mLoadingDialog;
            mLoadingDialog = null;
            dialog.dismiss();
        }
    }

    /**
     * 结束进度条并显示正常内容
     */
    protected void hideLoading() {
        hideDialogLoading();
        if (mPlaceHolderView != null)
            mPlaceHolderView.triggerOk();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.destroy();
    }


    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                // The first BaseFragment that returns true takes the press, and later fragments
                // and the default handling are skipped.
                if (f instanceof BaseFragment && ((BaseFragment) f).onBackPressed()) {
                    return;
                }
            }
        }
        // This is counted before super runs, because super pops an entry. When there is nothing to
        // pop, the activity finishes itself.
        boolean hasBackStack = fragmentManager.getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (!hasBackStack)
            finish();
    }
}
