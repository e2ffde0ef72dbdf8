package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserAwardContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountSecurityPresenterFactory implements Factory<AccountSecurityPresenter> {
  private final MembersInjector<AccountSecurityPresenter> membersInjector;
  private final Provider<UserAwardContract.UserAwardModel> modelProvider;
  private final Provider<UserAwardContract.UserAwardView> viewProvider;
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public AccountSecurityPresenterFactory(
      MembersInjector<AccountSecurityPresenter> membersInjector,
      Provider<UserAwardContract.UserAwardModel> modelProvider,
      Provider<UserAwardContract.UserAwardView> viewProvider,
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
  public AccountSecurityPresenter get() {
    return newPresenter();
  }

  public AccountSecurityPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountSecurityPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<AccountSecurityPresenter> create(
      MembersInjector<AccountSecurityPresenter> membersInjector,
      Provider<UserAwardContract.UserAwardModel> modelProvider,
      Provider<UserAwardContract.UserAwardView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new AccountSecurityPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
