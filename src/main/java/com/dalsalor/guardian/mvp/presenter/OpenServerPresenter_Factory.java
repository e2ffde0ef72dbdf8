/*
 * Builds OpenServerPresenter instances for Dagger. Each get() pulls one value from each of six
 * providers, constructs the presenter with them in constructor order, and then runs the members
 * injector on the result. The constructor only records the providers, and create is a static
 * wrapper around it.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class OpenServerPresenter_Factory implements Factory<OpenServerPresenter> {
  /**
   * Applied after construction to fill whatever fields or methods on OpenServerPresenter are
   * marked for injection.
   */
  private final dagger.MembersInjector<OpenServerPresenter> membersInjector;

  private final javax.inject.Provider<OpenServerContract.Model> modelProvider;

  /**
   * The view is typed as OpenServerContract.View2 to match the presenter's second generic
   * parameter.
   */
  private final javax.inject.Provider<OpenServerContract.View2> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> aApplicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public OpenServerPresenter_Factory(
      dagger.MembersInjector<OpenServerPresenter> membersInjector,
      javax.inject.Provider<OpenServerContract.Model> modelProvider,
      javax.inject.Provider<OpenServerContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> aApplicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppManager> appManagerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and throws a NullPointerException only when get() calls it.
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
  public OpenServerPresenter get() {
    // The providers are called on every get(), so whether values are shared depends on each
    // provider's scope. The argument order must match OpenServerPresenter's constructor: model,
    // view, error handler, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OpenServerPresenter(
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
  public static Factory<OpenServerPresenter> create(
      dagger.MembersInjector<OpenServerPresenter> membersInjector,
      javax.inject.Provider<OpenServerContract.Model> modelProvider,
      javax.inject.Provider<OpenServerContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> aApplicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AppManager> appManagerProvider) {
    return new OpenServerPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        aApplicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
