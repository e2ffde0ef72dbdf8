/*
 * Builds a new VipErrorPresenter for Dagger each time one is asked for. The constructor stores
 * seven providers, and each get() pulls the six constructor dependencies from their providers,
 * constructs the presenter and then runs the members injector on it before returning it. The
 * static create() only wraps the constructor, so a generated component can obtain the factory
 * through the Factory interface. Nothing is cached here, and the providers are the only state
 * shared between calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PostSubmitContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for VipErrorPresenter; a new instance per get(), members injected afterwards.
 */
public final class VipErrorPresenterFactory implements Factory<VipErrorPresenter> {
    /**
     * Runs after construction, for injection the constructor does not cover; get() applies it to
     * every new presenter.
     */
    private final MembersInjector<VipErrorPresenter> membersInjector;
    private final Provider<PostSubmitContract.PostSubmitModel> modelProvider;
    private final Provider<PostSubmitContract.PostSubmitView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public VipErrorPresenterFactory(
            MembersInjector<VipErrorPresenter> membersInjector,
            Provider<PostSubmitContract.PostSubmitModel> modelProvider,
            Provider<PostSubmitContract.PostSubmitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These asserts only check when the VM has assertions enabled; with them off a null
        // provider is stored as is and only fails with a NullPointerException on the first get().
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
    public VipErrorPresenter get() {
        // Java evaluates the arguments left to right, so the providers are asked in constructor
        // order (model, view, error handler, application, image loader, app manager), and member
        // injection only starts once the constructor has returned; the injected instance itself is
        // what is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new VipErrorPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Returns the Factory interface type, so callers depend only on get() and never on this class.
     */
    public static Factory<VipErrorPresenter> create(
            MembersInjector<VipErrorPresenter> membersInjector,
            Provider<PostSubmitContract.PostSubmitModel> modelProvider,
            Provider<PostSubmitContract.PostSubmitView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new VipErrorPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
