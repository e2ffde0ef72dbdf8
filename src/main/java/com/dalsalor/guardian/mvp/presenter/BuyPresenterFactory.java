/*
 * Dagger factory for BuyPresenter built on the same pattern as the other presenter factories. It
 * stores a MembersInjector and six providers for the model, view, error handler, Application,
 * image loader and app manager. get() pulls one value from each provider, constructs a new
 * BuyPresenter with them, then applies member injection before returning it. Since get() caches
 * nothing, each call yields a distinct presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserInfoContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BuyPresenterFactory
  implements Factory<BuyPresenter>
{
  private final MembersInjector<BuyPresenter> membersInjector;
  private final Provider<UserInfoContract.UserInfoModel> serviceProvider;
  private final Provider<UserInfoContract.UserInfoView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public BuyPresenterFactory(MembersInjector<BuyPresenter> membersInjector, Provider<UserInfoContract.UserInfoModel> serviceProvider, Provider<UserInfoContract.UserInfoView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    // assert is skipped unless assertions are enabled, so these lines do not reject a null
    // argument in a normal run; a null would surface only when get() dereferences it.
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
  public BuyPresenter get()
  {
    // Each provider is asked exactly once per get(), left to right in the order the BuyPresenter
    // constructor expects. Swapping two Provider arguments of the same type here would compile and
    // silently pass the wrong object.
    return MembersInjectors.injectMembers(membersInjector, new BuyPresenter(serviceProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
  
  /**
   * Creates a factory from the given injector and providers; it does no checking beyond the
   * constructor's asserts.
   */
  public static Factory<BuyPresenter> create(MembersInjector<BuyPresenter> membersInjector, Provider<UserInfoContract.UserInfoModel> serviceProvider, Provider<UserInfoContract.UserInfoView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    return new BuyPresenterFactory(membersInjector, serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
