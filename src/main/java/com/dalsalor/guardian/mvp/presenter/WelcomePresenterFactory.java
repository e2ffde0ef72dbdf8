/*
 * Creates WelcomePresenter instances for Dagger: the stored providers supply the model, view and
 * four framework collaborators, a presenter is constructed from them, and the members injector
 * finishes it before get() returns. Every get() call produces a separate presenter, because
 * nothing is kept between calls apart from the providers. create() is the static entry point that
 * a generated component calls, and it only forwards all seven arguments to the constructor in the
 * same order.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.BlankContract2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for WelcomePresenter. A new instance is built per get(), and member injection is applied
 * afterwards.
 */
public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
    /**
     * Applied to each presenter only after its constructor has run, so injected members are set on
     * a fully built object.
     */
    private final MembersInjector<WelcomePresenter> membersInjector;
    private final Provider<BlankContract2.BlankModel> modelProvider;
    private final Provider<BlankContract2.BlankView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public WelcomePresenterFactory(
            MembersInjector<WelcomePresenter> membersInjector,
            Provider<BlankContract2.BlankModel> modelProvider,
            Provider<BlankContract2.BlankView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Assertions are off unless the VM enables them, so these checks may do nothing; a null
        // provider would then surface as a NullPointerException inside get().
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
    public WelcomePresenter get() {
        // Arguments are evaluated left to right, so each provider's get() runs once per call in
        // constructor order before the presenter exists; injectMembers then works on that same
        // instance, which is returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new WelcomePresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * A thin static wrapper that forwards to the constructor and exposes only the Factory
     * interface.
     */
    public static Factory<WelcomePresenter> create(
            MembersInjector<WelcomePresenter> membersInjector,
            Provider<BlankContract2.BlankModel> modelProvider,
            Provider<BlankContract2.BlankView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new WelcomePresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
