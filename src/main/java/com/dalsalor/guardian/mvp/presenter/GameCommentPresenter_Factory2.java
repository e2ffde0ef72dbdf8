/*
 * Builds a GameCommentPresenter2 on each get() call from six providers: detail model, view, error
 * handler, application, image loader and app manager. Each provider is read once per call and the
 * values go straight into the constructor. The new presenter is then passed through the members
 * injector before being returned. The static create method builds a factory from the same seven
 * arguments.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentDetailContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameCommentPresenter_Factory2 implements Factory<GameCommentPresenter2> {
  /**
   * Applied to each new presenter after the constructor has run.
   */
  private final MembersInjector<GameCommentPresenter2> membersInjector;

  private final Provider<GameCommentDetailContract.Model> modelProvider;

  private final Provider<GameCommentDetailContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GameCommentPresenter_Factory2(
      MembersInjector<GameCommentPresenter2> membersInjector,
      Provider<GameCommentDetailContract.Model> modelProvider,
      Provider<GameCommentDetailContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These checks run only when JVM assertions are enabled; without them a null dependency would
    // surface later, when get() calls it.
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
  public GameCommentPresenter2 get() {
    // Each call yields a new presenter, so any sharing of instances comes from how the providers
    // are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameCommentPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes its arguments in the same order as the constructor, which it calls directly.
   */
  public static Factory<GameCommentPresenter2> create(
      MembersInjector<GameCommentPresenter2> membersInjector,
      Provider<GameCommentDetailContract.Model> modelProvider,
      Provider<GameCommentDetailContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GameCommentPresenter_Factory2(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
