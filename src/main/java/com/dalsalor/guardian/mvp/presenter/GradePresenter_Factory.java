/*
 * Builds GradePresenter instances for Dagger. It stores a MembersInjector and six Providers that
 * match the presenter's constructor. Each get() pulls a value from every provider, constructs the
 * presenter and runs member injection on it before returning it. create is a static shortcut to
 * the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GradePresenter_Factory implements Factory<GradePresenter> {
    /**
     * Runs on each new presenter only after construction, so members it sets are unset during the
     * GradePresenter constructor.
     */
    private final MembersInjector<GradePresenter> membersInjector;

    /**
     * Providers are kept in constructor order: model, view, error handler, application, image
     * loader, app manager. Swapping two of the same type in get() would compile but wire the wrong
     * object.
     */
    private final Provider<MyGradeContract.Model> modelProvider;

    private final Provider<MyGradeContract.View2> viewProvider;

    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * The asserts check for null only when assertions are enabled. Otherwise a null provider is
     * kept and fails with a NullPointerException when get() calls it.
     */
    public GradePresenter_Factory(MembersInjector<GradePresenter> membersInjector, Provider<MyGradeContract.Model> modelProvider, Provider<MyGradeContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
     * Each provider is asked once per call, so repeated get() calls share collaborators only if
     * the providers themselves are scoped that way.
     */
    @Override
    public GradePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new GradePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static form of the constructor with identical arguments, returned as the Factory interface.
     */
    public static Factory<GradePresenter> create(MembersInjector<GradePresenter> membersInjector, Provider<MyGradeContract.Model> modelProvider, Provider<MyGradeContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new GradePresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
