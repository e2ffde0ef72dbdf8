/*
 * Builds a separate HomePresenter on every get. It pulls one value from each provider and passes
 * them to the constructor in the order model, view, error handler, application, image loader, app
 * manager. The members injector then acts on that instance before it is returned. The static
 * create only forwards its arguments to the constructor. The providers are fixed when the factory
 * is built and are held for its whole lifetime.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates HomePresenter from the six provided values, then runs the members injector on it.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<HomeContract.Model> modelProvider;
    private final Provider<HomeContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector,
                     Provider<HomeContract.Model> modelProvider,
                     Provider<HomeContract.View> rootViewProvider,
                     Provider<RxErrorHandler> errorHandlerProvider,
                     Provider<Application> applicationProvider,
                     Provider<ImageLoader> imageLoaderProvider,
                     Provider<AppManager> appManagerProvider) {
        // These checks run only when Java assertions are enabled. Without them a null provider is
        // stored, and get fails when it calls that provider.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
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
    public HomePresenter get() {
        // Each call makes a fresh presenter, so callers never share one. The object returned is
        // the same one the injector worked on.
        return MembersInjectors.injectMembers(membersInjector,
                new HomePresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(),
                        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor, with the same null checks.
     */
    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector,
                                     Provider<HomeContract.Model> modelProvider,
                                     Provider<HomeContract.View> rootViewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoader> imageLoaderProvider,
                                     Provider<AppManager> appManagerProvider) {
        return new HomePresenterFactory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
