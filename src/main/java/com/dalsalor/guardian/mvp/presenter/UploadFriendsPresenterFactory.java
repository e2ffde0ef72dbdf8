/*
 * Supplies UploadFriendsPresenter to the dependency graph through one static create method; the
 * class itself cannot be instantiated.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FriendPublishContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an UploadFriendsPresenter from the providers.
 */
public final class UploadFriendsPresenterFactory {
    /**
     * Private, so the type is used only through create.
     */
    private UploadFriendsPresenterFactory() {
    }

    public static Factory<UploadFriendsPresenter> create(MembersInjector<UploadFriendsPresenter> membersInjector,
                                                         Provider<FriendPublishContract.FriendPublishModel> model,
                                                         Provider<FriendPublishContract.FriendPublishView> view,
                                                         Provider<RxErrorHandler> errorHandler,
                                                         Provider<Application> application,
                                                         Provider<ImageLoader> imageLoader,
                                                         Provider<AppManager> appManager) {
        // Factory has a single get method, so this lambda is its implementation. Each get builds a
        // new presenter from fresh provider values and returns it after member injection. The
        // providers are captured without null checks, so a null one fails on the first get.
        return () -> MembersInjectors.injectMembers(membersInjector, new UploadFriendsPresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }
}
