/*
 * Wires the goods screen's GoodsContract2 model and View2 together with the shared error handler,
 * application, image loader and app manager. The seven collaborators are fixed in the constructor,
 * and both the public constructor and the static create() produce the same kind of factory. All
 * work happens in get(), which reads each provider once per call and passes the new presenter
 * through member injection before returning it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: each get() builds a new GoodsPresenter from the providers and runs member
 * injection on it.
 */
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
    /**
     * Receives each presenter after its constructor has run; the injected instance is the one
     * returned from get().
     */
    private final MembersInjector<GoodsPresenter> membersInjector;
    private final Provider<GoodsContract2.Model> modelProvider;
    private final Provider<GoodsContract2.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    public GoodsPresenter_Factory(MembersInjector<GoodsPresenter> membersInjector,
            Provider<GoodsContract2.Model> modelProvider,
            Provider<GoodsContract2.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These assertions are checked only when Java assertions are enabled. Otherwise a null
        // provider is stored and fails with a NullPointerException on the first get().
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
    public GoodsPresenter get() {
        // The providers are read in parameter order on every call, so two calls can receive
        // different model or view objects if those providers are unscoped.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GoodsPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }
    /**
     * Static equivalent of the constructor, returning the factory as the Factory interface.
     */
    public static Factory<GoodsPresenter> create(MembersInjector<GoodsPresenter> membersInjector,
            Provider<GoodsContract2.Model> modelProvider,
            Provider<GoodsContract2.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new GoodsPresenter_Factory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
