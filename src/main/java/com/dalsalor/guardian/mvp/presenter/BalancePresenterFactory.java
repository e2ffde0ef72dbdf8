/*
 * Builds BalancePresenter instances for Dagger from a members injector and six providers. The
 * constructor stores them. get pulls one value from each provider and passes them to the presenter
 * constructor in the order model, view, error handler, application, image loader, app manager. It
 * then lets the members injector fill any injected members of the new object before returning it.
 * Each get call builds a new presenter, and create is a static route to the same constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalancePresenterFactory implements Factory<BalancePresenter> {
  /**
   * Applied to every presenter right after construction, so member injection always follows the
   * constructor.
   */
  private final MembersInjector<BalancePresenter> membersInjector;
  private final Provider<AccountBindContract.AccountBindModel> modelProvider;
  private final Provider<AccountBindContract.AccountBindView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BalancePresenterFactory(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<AccountBindContract.AccountBindModel> modelProvider,
      Provider<AccountBindContract.AccountBindView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the values are stored
    // unchecked.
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
  public BalancePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BalancePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same result as calling the constructor directly with the same arguments.
   */
  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<AccountBindContract.AccountBindModel> modelProvider,
      Provider<AccountBindContract.AccountBindView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BalancePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
