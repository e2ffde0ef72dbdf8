/*
 * Builds BindPhonePresenter instances for Dagger. It keeps one Provider per constructor argument
 * plus a MembersInjector. Each get() asks every provider for a value, calls the constructor with
 * them, and runs member injection on the new object before returning it. Nothing is cached, so
 * every get() call produces a separate presenter. The static create method only wraps the
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BindPhonePresenterFactory
  implements Factory<BindPhonePresenter>
{
  private final MembersInjector<BindPhonePresenter> membersInjector;
  private final Provider<ForumPostContract.ForumPostModel> serviceProvider;
  private final Provider<ForumPostContract.ForumPostView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public BindPhonePresenterFactory(MembersInjector<BindPhonePresenter> membersInjector, Provider<ForumPostContract.ForumPostModel> serviceProvider, Provider<ForumPostContract.ForumPostView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and fails later with a NullPointerException inside get().
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (serviceProvider != null);
    this.serviceProvider = serviceProvider;
    assert (viewProvider != null);
    this.viewProvider = viewProvider;
    assert (errorHandlerProvider != null);
    this.errorHandlerProvider = errorHandlerProvider;
    assert (applicationProvider != null);
    this.applicationProvider = applicationProvider;
    assert (imageLoaderProvider != null);
    this.imageLoaderProvider = imageLoaderProvider;
    assert (appManagerProvider != null);
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public BindPhonePresenter get()
  {
    // Arguments are passed in constructor order: model, view, errorHandler, application,
    // imageLoader, appManager. This differs from the field order in the presenter, so a reordered
    // constructor must be matched here. Java evaluates the six provider calls left to right, once
    // each per get().
    return MembersInjectors.injectMembers(membersInjector, new BindPhonePresenter(serviceProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
  
  /**
   * Static entry point that hands its seven arguments, unchanged and in the same order, to the
   * constructor.
   */
  public static Factory<BindPhonePresenter> create(MembersInjector<BindPhonePresenter> membersInjector, Provider<ForumPostContract.ForumPostModel> serviceProvider, Provider<ForumPostContract.ForumPostView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    return new BindPhonePresenterFactory(membersInjector, serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
