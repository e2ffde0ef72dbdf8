/*
 * A Dagger factory that builds a NickNamePresenter. The constructor, or the static create method,
 * stores one MembersInjector and six Providers. Each get() call goes through createPresenter,
 * which asks every provider for a value and passes the values to the presenter constructor in this
 * order: model, view, error handler, application, image loader, app manager. It then runs the
 * members injector on the new instance. Nothing is cached, so every call yields a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class NickNamePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<NickNamePresenter> membersInjector;

  private final javax.inject.Provider<CommandContract.Model> modelProvider;

  private final javax.inject.Provider<CommandContract.View> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider;

  private final javax.inject.Provider<Application> mApplicationProvider;

  private final javax.inject.Provider<ImageLoader> mImageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider;

  public NickNamePresenterFactory(
      dagger.MembersInjector<NickNamePresenter> membersInjector,
      javax.inject.Provider<CommandContract.Model> modelProvider,
      javax.inject.Provider<CommandContract.View> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and throws a NullPointerException when createPresenter calls get() on it.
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
   * The class implements the raw Factory type, so get() is declared to return Object. create()
   * hands the factory out typed as Factory<NickNamePresenter>.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public NickNamePresenter createPresenter() {
    // The constructor runs first, so its dependencies are in place before injectMembers fills any
    // injected members. The instance it receives is the one returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NickNamePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  public static dagger.internal.Factory<NickNamePresenter> create(
      dagger.MembersInjector<NickNamePresenter> membersInjector,
      javax.inject.Provider<CommandContract.Model> modelProvider,
      javax.inject.Provider<CommandContract.View> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    return new NickNamePresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
