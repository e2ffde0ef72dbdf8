/*
 * Builds RegisterPresenter for dependency injection from a QuickLoginContract model and view plus
 * four shared collaborators. Each get() pulls one value from each of the six providers, passes
 * them positionally to the presenter's constructor, and returns the instance after the members
 * injector has run on it. Unlike the other factories, the constructor stores its arguments without
 * null checks.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.QuickLoginContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a RegisterPresenter from its six providers on every get().
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<QuickLoginContract.Model> modelProvider;
  private final Provider<QuickLoginContract.View> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public RegisterPresenterFactory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Nothing is checked here, so a null provider only shows up as a NullPointerException on the
    // first get().
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The values are passed positionally: model, view, error handler, application, image loader,
    // app manager. This order must match RegisterPresenter's constructor. A fresh get() is made on
    // each provider per call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * This is the static entry point for wiring code. It returns the factory typed as the Factory
   * interface.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new RegisterPresenterFactory(
        membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
        imageLoaderProvider, appManagerProvider);
  }
}
