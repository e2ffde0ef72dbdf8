/*
 * Creates GoodsPresenter2 objects for Dagger. The constructor stores a MembersInjector and six
 * providers matching the presenter's constructor arguments. get() delegates to createInstance,
 * which takes one value from each provider, builds the presenter and returns it after member
 * injection. The static create method is an alternative way to build the factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter2Factory implements Factory {
  private final MembersInjector<GoodsPresenter2> membersInjector;
  private final Provider<GoodsContract.Model> modelProvider;
  private final Provider<GoodsContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public GoodsPresenter2Factory(
      MembersInjector<GoodsPresenter2> membersInjector,
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each assert guards one argument, but only when assertions are enabled; otherwise a null
    // passes through unchecked until a provider is used.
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
   * Provider values are taken in the GoodsPresenter2 constructor's order (model, view, error
   * handler, application, image loader, app manager), and the new presenter is then
   * member-injected and returned.
   */
  public GoodsPresenter2 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory under the Factory<GoodsPresenter2> type, with the arguments passed
   * straight through.
   */
  public static Factory<GoodsPresenter2> create(
      MembersInjector<GoodsPresenter2> membersInjector,
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsPresenter2Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
