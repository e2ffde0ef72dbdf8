/*
 * Dependency-graph factory for UserCenterPresenter that stores the members injector and six
 * providers. Each get() builds a new presenter from fresh provider values, runs member injection
 * on it and returns it. The static create forwards its arguments unchanged to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.VipContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates UserCenterPresenter from its providers, in the constructor's order.
 */
public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
    private final MembersInjector<UserCenterPresenter> membersInjector;
    private final Provider<VipContract.VipModel> modelProvider;
    private final Provider<VipContract.VipView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Unlike ShareProfitPresenterFactory and SplashPresenterFactory, nothing is asserted here. A
     * null provider is stored as is and fails with a NullPointerException only when get() calls
     * it.
     */
    public UserCenterPresenterFactory(MembersInjector<UserCenterPresenter> membersInjector, Provider<VipContract.VipModel> modelProvider,
            Provider<VipContract.VipView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
    public UserCenterPresenter get() {
        // Provider values are taken left to right in constructor order, and a provider that throws
        // stops the build before injection.
        return MembersInjectors.injectMembers(membersInjector, new UserCenterPresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    public static Factory<UserCenterPresenter> create(MembersInjector<UserCenterPresenter> membersInjector, Provider<VipContract.VipModel> modelProvider,
            Provider<VipContract.VipView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Adds nothing beyond the constructor, so both ways of creating the factory behave the
        // same.
        return new UserCenterPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
