/*
 * Gives Dagger a way to build CommentPresenter4, the presenter of the comment-writing screen, from
 * a CommitCommentContract model and view plus four shared collaborators. The seven arguments are
 * stored once, and every get() call reads each provider and constructs a new presenter from the
 * results. Field injection follows construction, so injected members can only be used once the
 * constructor has finished. create() exists so generated wiring can obtain the factory without
 * calling the constructor directly.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommitCommentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates CommentPresenter4 from the six provided values, then runs the members injector on it.
 */
public final class CommentPresenterFactory2 implements Factory<CommentPresenter4> {
    /**
     * Receives each presenter right after construction; injectMembers returns the same object it
     * was given.
     */
    private final MembersInjector<CommentPresenter4> membersInjector;
    private final Provider<CommitCommentContract.Model> modelProvider;
    private final Provider<CommitCommentContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CommentPresenterFactory2(MembersInjector<CommentPresenter4> membersInjector,
                     Provider<CommitCommentContract.Model> modelProvider,
                     Provider<CommitCommentContract.View> rootViewProvider,
                     Provider<RxErrorHandler> errorHandlerProvider,
                     Provider<Application> applicationProvider,
                     Provider<ImageLoader> imageLoaderProvider,
                     Provider<AppManager> appManagerProvider) {
        // These checks run only with Java assertions enabled. Otherwise a null provider is kept
        // and fails only when get() reads it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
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
    public CommentPresenter4 get() {
        // The order of provider reads follows the constructor's parameter order: model, view,
        // error handler, application, image loader, app manager.
        return MembersInjectors.injectMembers(membersInjector,
                new CommentPresenter4(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(),
                        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Behaves exactly like the constructor; no checks or caching are added here.
     */
    public static Factory<CommentPresenter4> create(MembersInjector<CommentPresenter4> membersInjector,
                                     Provider<CommitCommentContract.Model> modelProvider,
                                     Provider<CommitCommentContract.View> rootViewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoader> imageLoaderProvider,
                                     Provider<AppManager> appManagerProvider) {
        return new CommentPresenterFactory2(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
