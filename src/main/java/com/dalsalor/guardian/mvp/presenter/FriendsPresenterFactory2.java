/*
 * Builds FriendsPresenter3 instances for the community feed tabs from the supplied providers,
 * through a static create() that returns a lambda as the Dagger Factory. Each get() on that lambda
 * reads every provider, constructs a fresh presenter and runs member injection on it. Unlike the
 * factories with fields, there are no null assertions, and the providers are captured by the
 * lambda.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FriendsPresenter3 for one community feed tab from the providers.
 */
public final class FriendsPresenterFactory2 {
    /**
     * The private constructor stops instantiation; create() is the only entry point.
     */
    private FriendsPresenterFactory2() {
    }

    public static Factory<FriendsPresenter3> create(MembersInjector<FriendsPresenter3> membersInjector,
                                                    Provider<FriendContract.Model> model,
                                                    Provider<FriendContract.View2> view,
                                                    Provider<RxErrorHandler> errorHandler,
                                                    Provider<Application> application,
                                                    Provider<ImageLoader> imageLoader,
                                                    Provider<AppManager> appManager) {
        // Factory's single abstract method is get(), so this lambda is that method.
        return () -> MembersInjectors.injectMembers(membersInjector, new FriendsPresenter3(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }
}
