/*
 * Dagger factory for MessageCenterPresenter. get() reads each of the six providers once, builds a
 * new presenter from those values, and then passes it to the members injector, which runs any
 * field or method injection after construction. Nothing is cached, so every get() call returns a
 * different presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates MessageCenterPresenter from its providers, in the constructor's order.
 */
public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
    /**
     * Used by get() through MembersInjectors.injectMembers, which injects into the finished
     * presenter and returns that same object.
     */
    private final MembersInjector<MessageCenterPresenter> membersInjector;
    /**
     * Each provider is asked once per get() call. Whether the value it hands back is shared or new
     * is up to the provider, not this factory.
     */
    private final Provider<MessageCenterContract.Model> modelProvider;
    private final Provider<MessageCenterContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the arguments, with no null checks. A null provider therefore fails only when
     * get() calls it.
     */
    public MessageCenterPresenter_Factory(MembersInjector<MessageCenterPresenter> membersInjector, Provider<MessageCenterContract.Model> modelProvider,
            Provider<MessageCenterContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MessageCenterPresenter get() {
        // Java evaluates the arguments left to right, so the providers are read in this order:
        // model, view, error handler, application, image loader, app manager.
        return MembersInjectors.injectMembers(membersInjector, new MessageCenterPresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    public static Factory<MessageCenterPresenter> create(MembersInjector<MessageCenterPresenter> membersInjector, Provider<MessageCenterContract.Model> modelProvider,
            Provider<MessageCenterContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Static route to the constructor that returns the Factory interface type.
        return new MessageCenterPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
