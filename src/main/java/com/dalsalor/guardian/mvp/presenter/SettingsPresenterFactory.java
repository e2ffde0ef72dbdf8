/*
 * Supplies new SettingsPresenter objects to Dagger. It stores a MembersInjector and six providers,
 * one per presenter constructor argument. get() reads one value from each provider, constructs the
 * presenter, and runs member injection on it before handing it back. No instance is kept between
 * calls, so scoping, if any, must come from whatever wraps this factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingsPresenterFactory
  implements Factory<SettingsPresenter>
{
  private final MembersInjector<SettingsPresenter> membersInjector;
  private final Provider<SpareContract.SpareModel> serviceProvider;
  private final Provider<SpareContract.SpareView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public SettingsPresenterFactory(MembersInjector<SettingsPresenter> membersInjector, Provider<SpareContract.SpareModel> serviceProvider, Provider<SpareContract.SpareView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    // Each assert guards one argument only when assertions are enabled; with them off the fields
    // accept null without complaint.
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
  public SettingsPresenter get()
  {
    // The argument order matches the SettingsPresenter constructor: model, view, errorHandler,
    // application, imageLoader, appManager. Each get() therefore constructs one presenter and
    // makes six provider calls.
    return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter(serviceProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
  
  /**
   * Convenience static method returning a new factory built from the same seven arguments.
   */
  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector, Provider<SpareContract.SpareModel> serviceProvider, Provider<SpareContract.SpareView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    return new SettingsPresenterFactory(membersInjector, serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
