/*
 * Builds ShareProfitPresenter for the dependency graph from seven captured providers, which are
 * stored once in the constructor. The six constructor providers are queried inside get(), so each
 * presenter receives whatever the graph supplies at that moment, and nothing is cached between
 * calls. create is a static shortcut that only forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for ShareProfitPresenter; a new instance per get(), members injected afterwards.
 */
public final class ShareProfitPresenterFactory implements Factory<ShareProfitPresenter> {
    /**
     * Runs on each new presenter after construction; the same injected instance is what get()
     * returns.
     */
    private final MembersInjector<ShareProfitPresenter> membersInjector;
    private final Provider<ShareProfitContract.ShareProfitModel> modelProvider;
    private final Provider<ShareProfitContract.ShareProfitView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ShareProfitPresenterFactory(
            MembersInjector<ShareProfitPresenter> membersInjector,
            Provider<ShareProfitContract.ShareProfitModel> modelProvider,
            Provider<ShareProfitContract.ShareProfitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null
        // provider is stored and surfaces as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ShareProfitPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order:
        // model, view, error handler, application, image loader, app manager. A provider that
        // throws stops the build before injection.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ShareProfitPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<ShareProfitPresenter> create(
            MembersInjector<ShareProfitPresenter> membersInjector,
            Provider<ShareProfitContract.ShareProfitModel> modelProvider,
            Provider<ShareProfitContract.ShareProfitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Adds no checks of its own; the constructor's assertions are the only ones.
        return new ShareProfitPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
