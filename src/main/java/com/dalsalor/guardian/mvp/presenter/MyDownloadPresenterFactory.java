/*
 * Supplies MyDownloadPresenter objects to Dagger from a UserServiceContract model and view plus
 * the error handler, application, image loader and app manager. The constructor stores a members
 * injector and six providers, asserting each is non-null. get() reads every provider once, in
 * constructor order, to build the presenter. create() is a static route to the same constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for MyDownloadPresenter. A new instance is built per get(), and member injection is applied
 * afterwards.
 */
public final class MyDownloadPresenterFactory implements Factory<MyDownloadPresenter> {
    /**
     * Completes field and method injection; MembersInjectors.injectMembers returns the presenter
     * it was given.
     */
    private final MembersInjector<MyDownloadPresenter> membersInjector;
    /**
     * Typed to UserServiceContract so the values match the generic base type of
     * MyDownloadPresenter.
     */
    private final Provider<UserServiceContract.Model> modelProvider;
    private final Provider<UserServiceContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyDownloadPresenterFactory(
            MembersInjector<MyDownloadPresenter> membersInjector,
            Provider<UserServiceContract.Model> modelProvider,
            Provider<UserServiceContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Java asserts run only when assertions are enabled. With them off, these lines do nothing
        // and a null provider shows up later, as a NullPointerException in get().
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
    public MyDownloadPresenter get() {
        // The constructor runs first, so anything the members injector sets is missing while the
        // constructor body executes. The caller receives the constructed object itself.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MyDownloadPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    public static Factory<MyDownloadPresenter> create(
            MembersInjector<MyDownloadPresenter> membersInjector,
            Provider<UserServiceContract.Model> modelProvider,
            Provider<UserServiceContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static helper that only delegates, so the constructor's assertions apply here too.
        return new MyDownloadPresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
