/*
 * Builds AccountPresenter instances for Dagger. It holds one Provider per constructor argument
 * plus a MembersInjector. Each get() takes a value from every provider, constructs the presenter
 * with them and then runs member injection on the new object before returning it. The static
 * create method is a shortcut to the constructor that returns the Factory interface type.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
    /**
     * Applied to each presenter after its constructor returns, so anything it fills is not
     * available while the constructor runs.
     */
    private final MembersInjector<AccountPresenter> membersInjector;

    /**
     * The six providers follow the AccountPresenter constructor's parameter order: model, view,
     * error handler, application, image loader, app manager.
     */
    private final Provider<MyAccountContract.Model> modelProvider;

    private final Provider<MyAccountContract.View2> viewProvider;

    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Each assert rejects a null only when assertions are enabled. With them off, a null is stored
     * and surfaces as a NullPointerException on the first get().
     */
    public AccountPresenter_Factory(MembersInjector<AccountPresenter> membersInjector, Provider<MyAccountContract.Model> modelProvider, Provider<MyAccountContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
     * Every call asks each provider again, so whether two presenters share a collaborator depends
     * on that provider's scope. injectMembers returns the same instance it was given, now
     * injected.
     */
    @Override
    public AccountPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AccountPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector, Provider<MyAccountContract.Model> modelProvider, Provider<MyAccountContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new AccountPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
