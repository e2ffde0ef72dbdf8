package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates GiftPresenter; its providers supply the MyGiftContract Model and View2 types.
 */
public final class GiftPresenter_Factory implements Factory<GiftPresenter> {
    private final MembersInjector<GiftPresenter> membersInjector;

    private final Provider<MyGiftContract.Model> modelProvider;

    private final Provider<MyGiftContract.View2> viewProvider;

    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public GiftPresenter_Factory(MembersInjector<GiftPresenter> membersInjector, Provider<MyGiftContract.Model> modelProvider, Provider<MyGiftContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // Checked only with assertions enabled; in a normal run a null provider fails later in
        // get().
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
     * Returns a new presenter on every call, built from fresh provider values.
     */
    @Override
    public GiftPresenter get() {
        // Constructor arguments keep the declared order, and member injection follows
        // construction.
        return MembersInjectors.injectMembers(membersInjector, new GiftPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static creation helper taking the same dependencies in constructor order.
     */
    public static Factory<GiftPresenter> create(MembersInjector<GiftPresenter> membersInjector, Provider<MyGiftContract.Model> modelProvider, Provider<MyGiftContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new GiftPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
