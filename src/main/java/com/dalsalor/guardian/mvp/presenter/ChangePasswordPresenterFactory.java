package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory for ChangePasswordPresenter, wired with the Action contract model and view.
 */
public final class ChangePasswordPresenterFactory
  implements Factory<ChangePasswordPresenter>
{
  private final MembersInjector<ChangePasswordPresenter> membersInjector;
  private final Provider<ActionContract.ActionModel> serviceProvider;
  private final Provider<ActionContract.ActionView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public ChangePasswordPresenterFactory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ActionContract.ActionModel> serviceProvider, Provider<ActionContract.ActionView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    // These asserts are active only with assertions enabled; in a normal build a null provider
    // fails later, inside get().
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
  public ChangePasswordPresenter get()
  {
    // The constructor argument order is fixed by ChangePasswordPresenter: model, view, error
    // handler, application, image loader, app manager.
    return MembersInjectors.injectMembers(membersInjector, new ChangePasswordPresenter(serviceProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
  
  /**
   * Static creator called by generated components to obtain this factory.
   */
  public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<ActionContract.ActionModel> serviceProvider, Provider<ActionContract.ActionView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    return new ChangePasswordPresenterFactory(membersInjector, serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
