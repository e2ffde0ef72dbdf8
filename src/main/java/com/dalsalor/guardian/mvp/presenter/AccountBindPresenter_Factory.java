/*
 * Builds AccountBindPresenter instances for dependency injection. It holds one Provider per
 * constructor argument plus a MembersInjector. Each get() pulls a value from every provider,
 * constructs a new presenter, then runs member injection on it before returning it. Nothing is
 * cached here, so every call to get() creates a separate presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountBindPresenter_Factory implements Factory<AccountBindPresenter> {
    /**
     * This is applied to each presenter after construction, so any member injection happens after
     * the constructor has set its fields.
     */
    private final MembersInjector<AccountBindPresenter> membersInjector;
    private final Provider<ChargeAccountContract.ChargeAccountModel> modelProvider;
    private final Provider<ChargeAccountContract.ChargeAccountView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    public AccountBindPresenter_Factory(MembersInjector<AccountBindPresenter> membersInjector,
            Provider<ChargeAccountContract.ChargeAccountModel> modelProvider,
            Provider<ChargeAccountContract.ChargeAccountView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null provider is accepted here
        // and fails with a NullPointerException at the first get().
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
    public AccountBindPresenter get() {
        // The provider values are passed in the exact parameter order of AccountBindPresenter's
        // constructor: model, view, error handler, application, image loader, app manager.
        // injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AccountBindPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }
    /**
     * Static entry point that just wraps the constructor, so callers can receive the result as a
     * plain Factory.
     */
    public static Factory<AccountBindPresenter> create(MembersInjector<AccountBindPresenter> membersInjector,
            Provider<ChargeAccountContract.ChargeAccountModel> modelProvider,
            Provider<ChargeAccountContract.ChargeAccountView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AccountBindPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
