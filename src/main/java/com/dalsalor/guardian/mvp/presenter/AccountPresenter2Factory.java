/*
 * Builds AccountPresenter2 instances for Dagger. It keeps one Provider for each constructor
 * argument plus a MembersInjector. Each get() call asks every provider once, constructs the
 * presenter in constructor order and runs member injection on it before returning it. The static
 * create method only wraps the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenter2Factory implements Factory {
  private final MembersInjector<AccountPresenter2> membersInjector;
  private final Provider<WechatPayContract.Model> modelProvider;
  private final Provider<WechatPayContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public AccountPresenter2Factory(
      MembersInjector<AccountPresenter2> membersInjector,
      Provider<WechatPayContract.Model> modelProvider,
      Provider<WechatPayContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored and fails later in createInstance.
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

  /**
   * The provider order must match the AccountPresenter2 constructor: model, view, error handler,
   * application, image loader, app manager. MembersInjectors.injectMembers returns the same
   * instance it was given.
   */
  public AccountPresenter2 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Lets callers obtain this factory through the Factory<AccountPresenter2> type instead of
   * calling the constructor.
   */
  public static Factory<AccountPresenter2> create(
      MembersInjector<AccountPresenter2> membersInjector,
      Provider<WechatPayContract.Model> modelProvider,
      Provider<WechatPayContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AccountPresenter2Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
