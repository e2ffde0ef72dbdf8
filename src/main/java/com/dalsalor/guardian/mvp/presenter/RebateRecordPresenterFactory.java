/*
 * Builds RebateRecordPresenter for dependency injection. It keeps one members injector and six
 * providers given at construction. On each get() it asks each provider for a value in constructor
 * order, constructs the presenter, runs members injection on it and returns it. The static
 * create() is the entry point that wraps the constructor and returns the result typed as Factory.
 * The null asserts in the constructor only take effect when the JVM runs with assertions enabled.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for RebateRecordPresenter; a new instance per get(), members injected afterwards.
 */
public final class RebateRecordPresenterFactory implements Factory<RebateRecordPresenter> {
    /**
     * Runs after construction to fill any injected members of the presenter.
     */
    private final MembersInjector<RebateRecordPresenter> membersInjector;
    private final Provider<RebateRecordContract.Model> modelProvider;
    private final Provider<RebateRecordContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RebateRecordPresenterFactory(
            MembersInjector<RebateRecordPresenter> membersInjector,
            Provider<RebateRecordContract.Model> modelProvider,
            Provider<RebateRecordContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Java asserts are skipped unless assertions are enabled. Otherwise a null provider is
        // accepted here and only fails with a NullPointerException inside get().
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
    public RebateRecordPresenter get() {
        // The providers are called on every get(), in the presenter's constructor order: model,
        // view, error handler, application, image loader, app manager.
        // MembersInjectors.injectMembers hands the injector the new instance and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RebateRecordPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * This gives the same result as the constructor, typed as Factory so callers depend only on
     * the interface. The argument order must match the constructor's order.
     */
    public static Factory<RebateRecordPresenter> create(
            MembersInjector<RebateRecordPresenter> membersInjector,
            Provider<RebateRecordContract.Model> modelProvider,
            Provider<RebateRecordContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RebateRecordPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
