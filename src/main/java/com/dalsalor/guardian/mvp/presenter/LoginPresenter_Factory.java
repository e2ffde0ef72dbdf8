/*
 * Builds LoginPresenter instances for Dagger. Each get() pulls one value from each of six
 * providers, passes them to the constructor in order, and then hands the new presenter to the
 * members injector. The constructor only records the providers, and create is a static wrapper
 * around it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction to fill whatever fields or methods on LoginPresenter are marked for
   * injection.
   */
  private final dagger.MembersInjector<LoginPresenter> membersInjector;

  private final javax.inject.Provider<LoginContract.Model> modelProvider;

  private final javax.inject.Provider<LoginContract.View> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> aApplicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public LoginPresenter_Factory(
      dagger.MembersInjector<LoginPresenter> membersInjector,
      javax.inject.Provider<LoginContract.Model> modelProvider,
      javax.inject.Provider<LoginContract.View> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> aApplicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppManager> appManagerProvider) {
    // These asserts only run when JVM assertions are enabled; with assertions off, a null provider
    // is stored here and throws a NullPointerException only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxErrorHandlerProvider != null;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    assert aApplicationProvider != null;
    this.aApplicationProvider = aApplicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are called on every get(), so whether the model, view and other values are
    // shared or new depends on each provider's scope. The argument order must match
    // LoginPresenter's constructor: model, view, error handler, application, image loader, app
    // manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            aApplicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory
   * without further checks.
   */
  public static Factory<LoginPresenter> create(
      dagger.MembersInjector<LoginPresenter> membersInjector,
      javax.inject.Provider<LoginContract.Model> modelProvider,
      javax.inject.Provider<LoginContract.View> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> aApplicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppManager> appManagerProvider) {
    return new LoginPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        aApplicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
