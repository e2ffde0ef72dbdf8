/*
 * Produces ProductNamePresenter instances on Dagger's request. It stores one Provider for each of
 * the six constructor arguments along with a MembersInjector. Whenever get() is called, each
 * provider is asked once, a new presenter is constructed from those values and member injection
 * completes it before it is returned. create offers the same construction as a static call.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductNamePresenterFactory implements Factory {
  private final MembersInjector<ProductNamePresenter> membersInjector;
  private final Provider<ProductNameContract.Model> modelProvider;
  private final Provider<ProductNameContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public ProductNamePresenterFactory(
      MembersInjector<ProductNamePresenter> membersInjector,
      Provider<ProductNameContract.Model> modelProvider,
      Provider<ProductNameContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts reject null arguments only when assertions are turned on; with them off, the
    // fields accept null.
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
   * The argument order must stay aligned with the ProductNamePresenter constructor: model, view,
   * error handler, application, image loader, then app manager. Injection of members happens after
   * the constructor returns, on that same object.
   */
  public ProductNamePresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProductNamePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory method that passes all seven arguments to the constructor and exposes the
   * result as Factory<ProductNamePresenter>.
   */
  public static Factory<ProductNamePresenter> create(
      MembersInjector<ProductNamePresenter> membersInjector,
      Provider<ProductNameContract.Model> modelProvider,
      Provider<ProductNameContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProductNamePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
