/*
 * Holds one provider per constructor argument of SplashPresenter, plus a members injector, and
 * turns them into a presenter on demand. The providers are queried inside get(), so a presenter
 * built later sees whatever model and view the graph supplies at that time. create is the static
 * entry point and simply forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserServiceContract2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for SplashPresenter. A new instance is built per get(), and member injection is applied
 * afterwards.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    /**
     * Receives the presenter after its constructor has run, so injected members are set on a fully
     * built object.
     */
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<UserServiceContract2.UserServiceModel> modelProvider;
    private final Provider<UserServiceContract2.UserServiceView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SplashPresenterFactory(
            MembersInjector<SplashPresenter> membersInjector,
            Provider<UserServiceContract2.UserServiceModel> modelProvider,
            Provider<UserServiceContract2.UserServiceView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Each assert checks one argument before it is stored, but only when the JVM runs with
        // -ea. In a normal run a null slips through and fails later, when get() calls it.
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
    public SplashPresenter get() {
        // The six providers are called in the order the constructor lists its parameters, since
        // Java evaluates arguments left to right. A provider that throws stops construction, and
        // nothing is injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SplashPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> membersInjector,
            Provider<UserServiceContract2.UserServiceModel> modelProvider,
            Provider<UserServiceContract2.UserServiceView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Passes the seven arguments straight through, so the constructor's assertions are the
        // only checks.
        return new SplashPresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
