/*
 * Dagger factory that turns six providers and a members injector into a new MyCommentPresenter on
 * each get(). The constructor stores its arguments without null checks, so a missing provider only
 * fails when get() calls it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates MyCommentPresenter from its providers, in the constructor's order.
 */
public final class MyCommentPresenterFactory implements Factory<MyCommentPresenter> {
    /**
     * Runs through MembersInjectors.injectMembers after construction and hands back the same
     * presenter.
     */
    private final MembersInjector<MyCommentPresenter> membersInjector;
    private final Provider<MessageContract.Model> modelProvider;
    /**
     * Must provide the View2 variant of MessageContract, because that is the view type the
     * presenter's constructor takes.
     */
    private final Provider<MessageContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyCommentPresenterFactory(MembersInjector<MyCommentPresenter> membersInjector, Provider<MessageContract.Model> modelProvider,
            Provider<MessageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyCommentPresenter get() {
        // Each provider is called once per get(), left to right in argument order. No presenter is
        // cached, so every call builds a new one.
        return MembersInjectors.injectMembers(membersInjector, new MyCommentPresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    public static Factory<MyCommentPresenter> create(MembersInjector<MyCommentPresenter> membersInjector, Provider<MessageContract.Model> modelProvider,
            Provider<MessageContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static helper that passes all seven arguments unchanged to the constructor.
        return new MyCommentPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
