/*
 * A Dagger factory for ShareEarningsPresenter2. The constructor, or the static create method,
 * stores one MembersInjector and six Providers. Each get() call goes through createPresenter,
 * which takes one value from each provider and passes them to the presenter constructor in this
 * order: model, view, error handler, application, image loader, app manager. It then runs member
 * injection on the result. Nothing is cached, so every call returns a newly built presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class ShareEarningsPresenterFactory2 implements dagger.internal.Factory {
  private final dagger.MembersInjector<ShareEarningsPresenter2> membersInjector;

  private final javax.inject.Provider<ShareUserContract.Model> modelProvider;

  private final javax.inject.Provider<ShareUserContract.View2> rootViewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider;

  private final javax.inject.Provider<Application> mApplicationProvider;

  private final javax.inject.Provider<ImageLoader> mImageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider;

  public ShareEarningsPresenterFactory2(
      dagger.MembersInjector<ShareEarningsPresenter2> membersInjector,
      javax.inject.Provider<ShareUserContract.Model> modelProvider,
      javax.inject.Provider<ShareUserContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is kept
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
   * The class implements the raw Factory type, so get() returns Object. The typed view is the
   * Factory<ShareEarningsPresenter2> returned by create().
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public ShareEarningsPresenter2 createPresenter() {
    // The constructor runs before member injection, so injected members are added to an already
    // constructed presenter. injectMembers hands back that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareEarningsPresenter2(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  public static dagger.internal.Factory<ShareEarningsPresenter2> create(
      dagger.MembersInjector<ShareEarningsPresenter2> membersInjector,
      javax.inject.Provider<ShareUserContract.Model> modelProvider,
      javax.inject.Provider<ShareUserContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> mErrorHandlerProvider,
      javax.inject.Provider<Application> mApplicationProvider,
      javax.inject.Provider<ImageLoader> mImageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    return new ShareEarningsPresenterFactory2(
        membersInjector,
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
