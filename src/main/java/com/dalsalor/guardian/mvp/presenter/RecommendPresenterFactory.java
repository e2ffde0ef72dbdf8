package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Creates RecommendPresenter by calling its constructor with the six provided values, then runs
 * the members injector on the new instance.
 */
public final class RecommendPresenterFactory implements dagger.internal.b_2<RecommendPresenter> {
  private final dagger.a_2<RecommendPresenter> membersInjector;

  private final javax.a.a_2<RecommendContract.Model> modelProvider;

  private final javax.a.a_2<RecommendContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> appManagerProvider;

  public RecommendPresenterFactory(
      dagger.a_2<RecommendPresenter> membersInjector,
      javax.a.a_2<RecommendContract.Model> modelProvider,
      javax.a.a_2<RecommendContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    // These asserts are checked only when assertions are enabled; without them a null provider
    // fails later, when get() dereferences it.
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
    // Each call returns a newly built presenter; this factory does no scoping or caching.
    return newInstance();
  }

  /**
   * Static entry point that takes the same providers as the constructor and returns the factory
   * behind the b_2 interface.
   */
  public static dagger.internal.b_2<RecommendPresenter> create(
      dagger.a_2<RecommendPresenter> membersInjector,
      javax.a.a_2<RecommendContract.Model> modelProvider,
      javax.a.a_2<RecommendContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    return new RecommendPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Provider values are fetched in constructor-argument order; member injection runs on the
   * finished instance, after the constructor.
   */
  public RecommendPresenter newInstance() {
    return MembersInjectors.a(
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
