/*
 * Supplies presenters to Dagger from seven collaborators, one MembersInjector and six Providers.
 * get() pulls one value from each provider, constructs the presenter and then lets the injector
 * fill its members. The static create method wraps the constructor and hands back the Factory
 * interface type.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds FriendContentPresenter, not a class matching this factory's name; the Model and View2 types
 * come from MyFriendContract, so the providers must supply that contract's types.
 */
public final class ProfilePresenter_Factory implements Factory<FriendContentPresenter> {
    /**
     * One injector instance serves every presenter this factory builds; it is reused by each
     * get().
     */
    private final MembersInjector<FriendContentPresenter> membersInjector;

    /**
     * The six providers mirror the constructor's parameter order: model, view, error handler,
     * application, image loader, app manager.
     */
    private final Provider<MyFriendContract.Model> modelProvider;

    private final Provider<MyFriendContract.View2> viewProvider;

    /**
     * This and the remaining providers are asked again on every get(). Whether two presenters
     * share an error handler, Application, ImageLoader or AppManager depends on how those
     * providers are scoped.
     */
    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Null checks run only with assertions enabled. With them disabled, a null provider is stored
     * and throws a NullPointerException when get() first uses it.
     */
    public ProfilePresenter_Factory(MembersInjector<FriendContentPresenter> membersInjector, Provider<MyFriendContract.Model> modelProvider, Provider<MyFriendContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
    public FriendContentPresenter get() {
        // Argument order must match the FriendContentPresenter constructor exactly; member injection
        // runs after construction, so injected fields are not yet set inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new FriendContentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static shortcut equal to calling the constructor with the same seven arguments in the same
     * order.
     */
    public static Factory<FriendContentPresenter> create(MembersInjector<FriendContentPresenter> membersInjector, Provider<MyFriendContract.Model> modelProvider, Provider<MyFriendContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ProfilePresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
