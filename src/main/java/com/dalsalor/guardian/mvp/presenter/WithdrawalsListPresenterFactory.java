/*
 * Dagger factory that produces WithdrawalsListPresenter instances. It keeps a MembersInjector and
 * six providers: the list model, the list view, the error handler, the Application, the image
 * loader and the app manager. Each get() obtains one value from every provider in turn and
 * constructs a fresh presenter from them. It then applies member injection and returns the result,
 * so repeated calls return different objects.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WithdrawalsListPresenterFactory
  implements Factory<WithdrawalsListPresenter>
{
  private final MembersInjector<WithdrawalsListPresenter> membersInjector;
  private final Provider<WithdrawalsListContract.WithdrawalsListModel> serviceProvider;
  private final Provider<WithdrawalsListContract.WithdrawalsListView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  
  public WithdrawalsListPresenterFactory(MembersInjector<WithdrawalsListPresenter> membersInjector, Provider<WithdrawalsListContract.WithdrawalsListModel> serviceProvider, Provider<WithdrawalsListContract.WithdrawalsListView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    // These asserts have no effect unless the runtime enables assertions, so a null injector or
    // provider is stored silently and only fails once get() uses it.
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
  public WithdrawalsListPresenter get()
  {
    // The provider values are passed positionally in the order the WithdrawalsListPresenter
    // constructor takes them. Keeping this order in step with that constructor matters: the three
    // framework providers have distinct types, but reordering the constructor's parameters would
    // require the same change here. Member injection runs after construction, so injected members
    // are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new WithdrawalsListPresenter(serviceProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
  }
  
  /**
   * Static factory method that just forwards its seven arguments, in order, to the constructor.
   */
  public static Factory<WithdrawalsListPresenter> create(MembersInjector<WithdrawalsListPresenter> membersInjector, Provider<WithdrawalsListContract.WithdrawalsListModel> serviceProvider, Provider<WithdrawalsListContract.WithdrawalsListView> viewProvider, Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider)
  {
    return new WithdrawalsListPresenterFactory(membersInjector, serviceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
