/*
 * A Dagger factory for ShareEarningsPresenter that keeps one provider per constructor argument
 * plus a members injector. Each get() call builds a fresh presenter from the providers' current
 * values and then applies member injection to it. The static create method is the way to obtain
 * the factory as a Factory<ShareEarningsPresenter>.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareEarningsPresenterFactory implements Factory<ShareEarningsPresenter> {
    /**
     * Runs after the constructor, so injected members are filled only once the presenter object
     * exists.
     */
    private final MembersInjector<ShareEarningsPresenter> membersInjector;
    private final Provider<ShareEarningsContract.Model> modelProvider;
    private final Provider<ShareEarningsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ShareEarningsPresenterFactory(MembersInjector<ShareEarningsPresenter> membersInjector, Provider<ShareEarningsContract.Model> modelProvider, Provider<ShareEarningsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These null checks take effect only with Java assertions enabled; without them, a null
        // provider surfaces as an exception when get() calls it.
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
     * Returns a new instance on every call, with no caching. Arguments are pulled in constructor
     * order: model, view, error handler, application, image loader, app manager. Member injection
     * then runs on that instance before it is returned.
     */
    public ShareEarningsPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new ShareEarningsPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    public static Factory<ShareEarningsPresenter> create(MembersInjector<ShareEarningsPresenter> membersInjector, Provider<ShareEarningsContract.Model> modelProvider, Provider<ShareEarningsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Forwards all seven arguments to the constructor unchanged.
        return new ShareEarningsPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
