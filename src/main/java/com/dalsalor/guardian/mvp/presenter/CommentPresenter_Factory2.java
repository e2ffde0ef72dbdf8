/*
 * Builds a CommentPresenter5 on each get() call by pulling the model, view, error handler,
 * application, image loader and app manager from their providers and passing them to the
 * constructor. The new instance then goes through the members injector before it is returned. The
 * static create method only wraps the seven dependencies in a new factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentPresenter_Factory2 implements Factory<CommentPresenter5> {
  /**
   * Runs field and method injection on each presenter after construction.
   */
  private final MembersInjector<CommentPresenter5> membersInjector;

  private final Provider<GameCommentListContract.Model> modelProvider;

  private final Provider<GameCommentListContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public CommentPresenter_Factory2(
      MembersInjector<CommentPresenter5> membersInjector,
      Provider<GameCommentListContract.Model> modelProvider,
      Provider<GameCommentListContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null dependency
    // is stored without complaint.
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
  public CommentPresenter5 get() {
    // Every call asks each provider again and builds a new presenter, so whether instances are
    // shared depends only on how the providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentPresenter5(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same seven dependencies as the constructor, in the same order.
   */
  public static Factory<CommentPresenter5> create(
      MembersInjector<CommentPresenter5> membersInjector,
      Provider<GameCommentListContract.Model> modelProvider,
      Provider<GameCommentListContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new CommentPresenter_Factory2(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
