/*
 * Builds a ForumPresenter on request. Each call to get pulls one value from each of the six
 * providers and passes them to the constructor in its parameter order: model, view, error handler,
 * application, image loader, app manager. It then runs the members injector on the new instance
 * and returns that instance. The static create method only wraps the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ForumDetailContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForumPresenterFactory implements Factory<ForumPresenter> {
  /**
   * Applied to each presenter after construction, so any members it injects are not yet set while
   * the constructor runs.
   */
  private final MembersInjector<ForumPresenter> membersInjector;

  private final Provider<ForumDetailContract.ForumDetailModel> forumModelProvider;

  private final Provider<ForumDetailContract.ForumDetailView> forumViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ForumPresenterFactory(
      MembersInjector<ForumPresenter> membersInjector,
      Provider<ForumDetailContract.ForumDetailModel> forumModelProvider,
      Provider<ForumDetailContract.ForumDetailView> forumViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These assert statements reject null arguments only when Java assertions are enabled.
    // Otherwise a null is stored and fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert forumModelProvider != null;
    this.forumModelProvider = forumModelProvider;
    assert forumViewProvider != null;
    this.forumViewProvider = forumViewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call constructs a new presenter. Whether the model, view and helpers are shared between
   * presenters depends only on what each provider returns.
   */
  @Override
  public ForumPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ForumPresenter(
            forumModelProvider.get(),
            forumViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor and forwards them unchanged.
   */
  public static Factory<ForumPresenter> create(
      MembersInjector<ForumPresenter> membersInjector,
      Provider<ForumDetailContract.ForumDetailModel> forumModelProvider,
      Provider<ForumDetailContract.ForumDetailView> forumViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForumPresenterFactory(
        membersInjector,
        forumModelProvider,
        forumViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
