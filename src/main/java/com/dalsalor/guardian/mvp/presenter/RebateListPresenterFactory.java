/*
 * Dagger factory that builds ClearablePresenter2 objects from a StubContract model and View2 plus
 * four shared helpers. get() reads each of the six providers once and passes the values to the
 * ClearablePresenter2 constructor in that order. It then runs the members injector on the result.
 * The constructor asserts that all seven arguments are non-null.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for ClearablePresenter2 of the rebate application records screen; a new instance per get().
 */
public final class RebateListPresenterFactory implements Factory<ClearablePresenter2> {
    /**
     * Runs field and method injection on each new presenter through
     * MembersInjectors.injectMembers, which returns the same object.
     */
    private final MembersInjector<ClearablePresenter2> membersInjector;
    /**
     * Typed to StubContract. Its value and the view provider's value become the first two
     * constructor arguments.
     */
    private final Provider<StubContract.Model> modelProvider;
    private final Provider<StubContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public RebateListPresenterFactory(
            MembersInjector<ClearablePresenter2> membersInjector,
            Provider<StubContract.Model> modelProvider,
            Provider<StubContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These checks run only when assertions are enabled. With them off, a null argument is
        // stored and fails with a NullPointerException once get() calls it.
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
    public ClearablePresenter2 get() {
        // The six providers are evaluated left to right before the constructor runs, and the
        // members injector sees the object only after that.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ClearablePresenter2(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<ClearablePresenter2> create(
            MembersInjector<ClearablePresenter2> membersInjector,
            Provider<StubContract.Model> modelProvider,
            Provider<StubContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static helper that forwards to the constructor with the argument order unchanged.
        return new RebateListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
