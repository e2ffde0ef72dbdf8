/*
 * Builds ReportPresenter instances for Dagger. It keeps a MembersInjector and six Providers
 * aligned with the presenter's constructor. Each get() obtains a value from every provider,
 * constructs the presenter, runs member injection on it and returns it. create is a static
 * shortcut to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
    /**
     * Applied after the ReportPresenter constructor finishes, so members it sets cannot be relied
     * on inside that constructor.
     */
    private final MembersInjector<ReportPresenter> membersInjector;

    /**
     * Provider fields follow constructor order: model, view, error handler, application, image
     * loader, app manager. get() must pass them in exactly this sequence.
     */
    private final Provider<SubmitContract.Model> modelProvider;

    private final Provider<SubmitContract.View2> viewProvider;

    private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Every assert is checked only with assertions enabled. Without them, a null provider is saved
     * and throws a NullPointerException when get() first calls it.
     */
    public ReportPresenter_Factory(MembersInjector<ReportPresenter> membersInjector, Provider<SubmitContract.Model> modelProvider, Provider<SubmitContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
     * Providers are called afresh on each invocation, so sharing of collaborators across
     * presenters follows each provider's scope. injectMembers hands back the instance it injected.
     */
    @Override
    public ReportPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new ReportPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returning the Factory interface type.
     */
    public static Factory<ReportPresenter> create(MembersInjector<ReportPresenter> membersInjector, Provider<SubmitContract.Model> modelProvider, Provider<SubmitContract.View2> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new ReportPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
