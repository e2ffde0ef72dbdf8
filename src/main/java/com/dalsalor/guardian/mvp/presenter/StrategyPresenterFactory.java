/*
 * Supplies StrategyPresenter instances to Dagger. It keeps a MembersInjector and one Provider for
 * each constructor argument, and on every get() builds a new presenter and applies member
 * injection to it. The factory keeps no instance of its own.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StrategyContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class StrategyPresenterFactory implements dagger.internal.Factory<StrategyPresenter> {
  /**
   * Applied to each freshly built presenter to fill members injected after construction.
   */
  private final dagger.MembersInjector<StrategyPresenter> membersInjector;

  private final javax.inject.Provider<StrategyContract.Model> modelProvider;

  private final javax.inject.Provider<StrategyContract.View2> view2Provider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public StrategyPresenterFactory(
      dagger.MembersInjector<StrategyPresenter> membersInjector,
      javax.inject.Provider<StrategyContract.Model> modelProvider,
      javax.inject.Provider<StrategyContract.View2> view2Provider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // The asserts only take effect with JVM assertions enabled. Otherwise a null provider is
    // stored unchecked and fails when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert view2Provider != null;
    this.view2Provider = view2Provider;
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
  public StrategyPresenter get() {
    // Always delegates to newInstance, so repeated lookups return distinct presenters.
    return newInstance();
  }

  /**
   * Static shortcut that builds a factory from the given injector and six providers, returned as
   * the Factory interface.
   */
  public static dagger.internal.Factory<StrategyPresenter> create(
      dagger.MembersInjector<StrategyPresenter> membersInjector,
      javax.inject.Provider<StrategyContract.Model> modelProvider,
      javax.inject.Provider<StrategyContract.View2> view2Provider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new StrategyPresenterFactory(
        membersInjector,
        modelProvider,
        view2Provider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public StrategyPresenter newInstance() {
    // Takes one value from each provider, with the view coming from view2Provider, passes them in
    // constructor order, and returns the presenter after MembersInjectors.injectMembers has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StrategyPresenter(
            modelProvider.get(),
            view2Provider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
