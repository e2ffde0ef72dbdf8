/*
 * A Dagger factory for OrderHistoryPresenter. It holds one MembersInjector and six Providers,
 * given through the constructor or the static create method. Each get() call delegates to
 * createPresenter, which reads every provider once, calls the presenter constructor in this order:
 * model, view, error handler, application, image loader, app manager. It then applies the members
 * injector before returning the instance. No instance is kept, so repeated calls create separate
 * presenters.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class OrderHistoryPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<OrderHistoryPresenter> membersInjector;

  private final javax.inject.Provider<OrderHistoryContract.Model> modelProvider;

  private final javax.inject.Provider<OrderHistoryContract.View2> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider;

  private final javax.inject.Provider<Application> mApplicationProvider;

  private final javax.inject.Provider<ImageLoader> mImageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider;

  public OrderHistoryPresenterFactory(
      dagger.MembersInjector<OrderHistoryPresenter> membersInjector,
      javax.inject.Provider<OrderHistoryContract.Model> modelProvider,
      javax.inject.Provider<OrderHistoryContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    // These asserts only run with Java assertions enabled. Without them, a null argument is stored
    // and only fails with a NullPointerException when createPresenter reads that provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert mErrorHandlerProvider != null;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Because the raw Factory type is implemented, get() returns Object. create() exposes the
   * factory as Factory<OrderHistoryPresenter>.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public OrderHistoryPresenter createPresenter() {
    // The presenter is constructed before member injection, so injected members are set on an
    // object that already has its constructor dependencies. injectMembers returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderHistoryPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  public static dagger.internal.Factory<OrderHistoryPresenter> create(
      dagger.MembersInjector<OrderHistoryPresenter> membersInjector,
      javax.inject.Provider<OrderHistoryContract.Model> modelProvider,
      javax.inject.Provider<OrderHistoryContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    return new OrderHistoryPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
