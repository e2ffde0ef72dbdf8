/*
 * Builds RebateListPresenter objects for Dagger from a RebateListContract model and View2 plus the
 * error handler, application, image loader and app manager. The constructor records a members
 * injector and six providers, asserting each is non-null. get() reads every provider once to
 * construct the presenter before the injector sees it. create() is a static route to the same
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for RebateListPresenter; a new instance per get(), members injected afterwards.
 */
public final class RebateListPresenterModule3 implements Factory<RebateListPresenter> {
    /**
     * Applied after construction, so whatever it sets is not available inside the
     * RebateListPresenter constructor.
     */
    private final MembersInjector<RebateListPresenter> membersInjector;
    private final Provider<RebateListContract.Model> modelProvider;
    /**
     * Must supply the View2 type that RebateListPresenter takes as its root view.
     */
    private final Provider<RebateListContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RebateListPresenterModule3(
            MembersInjector<RebateListPresenter> membersInjector,
            Provider<RebateListContract.Model> modelProvider,
            Provider<RebateListContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Asserts are evaluated only when enabled at runtime. When disabled, a null provider is
        // stored and fails only at get().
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
    public RebateListPresenter get() {
        // Two get() calls build two presenters, each starting from the values the providers return
        // at that call. injectMembers hands back the same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RebateListPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<RebateListPresenter> create(
            MembersInjector<RebateListPresenter> membersInjector,
            Provider<RebateListContract.Model> modelProvider,
            Provider<RebateListContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static creator that delegates straight to the constructor and exposes only the Factory
        // interface.
        return new RebateListPresenterModule3(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
