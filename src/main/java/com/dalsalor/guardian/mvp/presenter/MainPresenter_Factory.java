/*
 * Produces a new MainPresenter on every get call. It takes one value from each of the five
 * providers and passes them in the order model, view, application, image loader, app manager. The
 * members injector then works on the new instance before it is returned. create only forwards its
 * arguments to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Factory for MainPresenter. Unlike the other presenter factories it takes no error handler.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<SettingsContract.Model> modelProvider;
    private final Provider<SettingsContract.View> viewProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<SettingsContract.Model> modelProvider,
            Provider<SettingsContract.View> viewProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These checks are active only when Java assertions are enabled; a null provider otherwise
        // fails only when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MainPresenter get() {
        // Nothing is cached, so each call gives a distinct presenter with fresh provider values.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MainPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector,
            Provider<SettingsContract.Model> modelProvider,
            Provider<SettingsContract.View> viewProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new MainPresenter_Factory(
                membersInjector, modelProvider, viewProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
