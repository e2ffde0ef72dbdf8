/*
 * Supplies ClassifyPresenter instances to Dagger by pairing a GameCategory model and view with the
 * error handler, application, image loader and app manager, each read from its own provider. The
 * constructor only stores the seven collaborators, so no provider is read until get() is called.
 * Every get() yields a new presenter and passes it to the members injector before returning it.
 * create() is a static shortcut to the same constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates ClassifyPresenter from the six provided values, then runs the members injector on it.
 */
public final class ClassifyPresenterFactory implements Factory<ClassifyPresenter> {
    /**
     * Applied after construction: MembersInjectors.injectMembers passes the new presenter to this
     * injector and returns that same instance, so get() returns the injected object.
     */
    private final MembersInjector<ClassifyPresenter> membersInjector;
    private final Provider<GameCategoryContract.GameCategoryModel> modelProvider;
    private final Provider<GameCategoryContract.GameCategoryView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ClassifyPresenterFactory(MembersInjector<ClassifyPresenter> membersInjector,
                     Provider<GameCategoryContract.GameCategoryModel> modelProvider,
                     Provider<GameCategoryContract.GameCategoryView> rootViewProvider,
                     Provider<RxErrorHandler> errorHandlerProvider,
                     Provider<Application> applicationProvider,
                     Provider<ImageLoader> imageLoaderProvider,
                     Provider<AppManager> appManagerProvider) {
        // Java assert statements run only when assertions are enabled. When they are off, a null
        // argument is stored as is and first shows up as a NullPointerException inside get().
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
    public ClassifyPresenter get() {
        // Arguments are evaluated left to right, so the model provider is read first and the app
        // manager provider last. Nothing is cached here, so whether callers share one presenter
        // depends on how this factory is wrapped.
        return MembersInjectors.injectMembers(membersInjector,
                new ClassifyPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(),
                        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Returns the new factory typed as Factory, so callers depend only on its get().
     */
    public static Factory<ClassifyPresenter> create(MembersInjector<ClassifyPresenter> membersInjector,
                                     Provider<GameCategoryContract.GameCategoryModel> modelProvider,
                                     Provider<GameCategoryContract.GameCategoryView> rootViewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoader> imageLoaderProvider,
                                     Provider<AppManager> appManagerProvider) {
        return new ClassifyPresenterFactory(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
