/*
 * Supplies GameCommentPresenter to dependency injection. It stores a provider for each of the
 * presenter's six constructor arguments, plus a members injector for post-construction injection.
 * Every get() builds a new presenter from fresh provider values; create wraps the constructor as a
 * static method.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameCommentPresenter_Factory implements Factory<GameCommentPresenter> {
  /**
   * Applied to each newly built presenter before get() returns it.
   */
  private final MembersInjector<GameCommentPresenter> membersInjector;

  /**
   * Model and view providers feed the base presenter; the other four providers feed the fields
   * that the presenter clears in onDestroy.
   */
  private final Provider<GameCommentReplyContract.GameCommentReplyModel> modelProvider;

  private final Provider<GameCommentReplyContract.GameCommentReplyView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Each assert guards one argument only when assertions are on. Without them, a null provider is
   * stored and surfaces as an exception only once get() uses it.
   */
  public GameCommentPresenter_Factory(
      MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentReplyContract.GameCommentReplyModel> modelProvider,
      Provider<GameCommentReplyContract.GameCommentReplyView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
  public GameCommentPresenter get() {
    // Values are pulled in the order model, view, error handler, application, image loader, app
    // manager, matching the presenter constructor. Repeated calls never share an instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameCommentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Passes its arguments through unchanged, so their order must match the constructor's.
   */
  public static Factory<GameCommentPresenter> create(
      MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentReplyContract.GameCommentReplyModel> modelProvider,
      Provider<GameCommentReplyContract.GameCommentReplyView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GameCommentPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
