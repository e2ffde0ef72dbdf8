/*
 * Creates AccountDetailPresenter objects for dependency injection. It stores a MembersInjector and
 * six Providers. On every get() it reads each provider, calls the presenter constructor with those
 * values, and applies member injection to the new object before returning it. No instance is
 * reused across calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.NullContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountDetailPresenter_Factory implements Factory<AccountDetailPresenter> {
    /**
     * This runs on each new presenter right after its constructor, before get() returns it.
     */
    private final MembersInjector<AccountDetailPresenter> membersInjector;
    private final Provider<NullContract.NullModel> modelProvider;
    private final Provider<NullContract.NullView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    public AccountDetailPresenter_Factory(MembersInjector<AccountDetailPresenter> membersInjector,
            Provider<NullContract.NullModel> modelProvider,
            Provider<NullContract.NullView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These checks only take effect when assertions are enabled at runtime. Without them a
        // null provider is stored and the first get() throws a NullPointerException.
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
    public AccountDetailPresenter get() {
        // The argument order must match the AccountDetailPresenter constructor: model, view, error
        // handler, application, image loader, app manager. The injector hands back the instance it
        // received.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AccountDetailPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }
    /**
     * Convenience static method that forwards all arguments to the constructor and returns the
     * result typed as Factory.
     */
    public static Factory<AccountDetailPresenter> create(MembersInjector<AccountDetailPresenter> membersInjector,
            Provider<NullContract.NullModel> modelProvider,
            Provider<NullContract.NullView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AccountDetailPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
