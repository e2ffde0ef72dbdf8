/*
 * Creates RecommendPresenter instances for Dagger. It holds a MembersInjector and six Providers
 * matching the presenter's constructor, and builds and injects a new presenter on every get(). No
 * instance is kept between calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class RecommendPresenterFactory implements dagger.internal.Factory<RecommendPresenter> {
  /**
   * Runs after construction on each new presenter to fill its injected members.
   */
  private final dagger.MembersInjector<RecommendPresenter> membersInjector;

  private final javax.inject.Provider<RecommendContract.Model> modelProvider;

  private final javax.inject.Provider<RecommendContract.View2> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public RecommendPresenterFactory(
      dagger.MembersInjector<RecommendPresenter> membersInjector,
      javax.inject.Provider<RecommendContract.Model> modelProvider,
      javax.inject.Provider<RecommendContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These checks are active only with JVM assertions on. Without them, a null provider is
    // accepted here and only fails when newInstance reads it.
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
  public RecommendPresenter get() {
    // Each lookup goes through newInstance, so callers never share a presenter through this
    // factory.
    return newInstance();
  }

  /**
   * Static helper that returns a new factory over the given injector and providers, typed as the
   * Factory interface.
   */
  public static dagger.internal.Factory<RecommendPresenter> create(
      dagger.MembersInjector<RecommendPresenter> membersInjector,
      javax.inject.Provider<RecommendContract.Model> modelProvider,
      javax.inject.Provider<RecommendContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new RecommendPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public RecommendPresenter newInstance() {
    // Reads each provider once, in constructor-parameter order, builds the presenter, and returns
    // it after MembersInjectors.injectMembers has applied the members injector.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RecommendPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }
}
