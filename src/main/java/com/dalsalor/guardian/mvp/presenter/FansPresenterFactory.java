/*
 * A Dagger factory that builds a new FansPresenter on each get() call. It asks each of six
 * providers for a value, passes those values to the presenter's constructor in parameter order,
 * and then runs the members injector on the new instance. The static create method builds the
 * factory from the same seven arguments.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FansContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansPresenterFactory implements Factory<FansPresenter> {
    /**
     * Applies member injection after construction, so a presenter returned by get() has had both
     * its constructor and its injected members filled.
     */
    private final MembersInjector<FansPresenter> membersInjector;
    private final Provider<FansContract.Model> modelProvider;
    private final Provider<FansContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FansPresenterFactory(MembersInjector<FansPresenter> membersInjector, Provider<FansContract.Model> modelProvider, Provider<FansContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These asserts reject null arguments only when Java assertions are enabled; otherwise a
        // null provider fails later, inside get().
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

    /**
     * Nothing is cached, so each call constructs a separate presenter. Providers are read in
     * constructor order (model, view, error handler, application, image loader, app manager)
     * before MembersInjectors.injectMembers runs on the result.
     */
    public FansPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new FansPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Static entry that returns the factory typed as Factory<FansPresenter>; it forwards all seven
     * arguments to the constructor unchanged.
     */
    public static Factory<FansPresenter> create(MembersInjector<FansPresenter> membersInjector, Provider<FansContract.Model> modelProvider, Provider<FansContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new FansPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
