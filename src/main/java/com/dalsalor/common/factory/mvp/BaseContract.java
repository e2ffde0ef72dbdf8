/*
 * Defines the shared MVP contracts: a presenter with a start and destroy lifecycle, an empty
 * marker type for models, and a view that receives its presenter and shows errors, notices and
 * loading.
 */
package com.dalsalor.common.factory.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * 基础的全局约定
 */
public interface BaseContract {

    /**
     * presenter 默认为基本的resource获取和开发
     */
    interface Presenter {
        void start();

        void destroy();
    }

    interface Model {

    }

    /**
     * resource 控制
     *
     * @param <T>
     */
    interface View<T extends BaseContract.Presenter> {

        void setPresenter(T presenter);

        /**
         * 显示出现的错误情况
         *
         * @param strId res id
         */
        void showError(@StringRes int strId);

        void showError(@NonNull String string);

        void showInfo(@NonNull String string);

        void showSuccess(@NonNull String string);

        void showLoading();
    }
}
