package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Dagger factory that builds a new ShareEarningsPresenter2 on every get(). No instance is cached
 * here.
 */
public final class ShareEarningsPresenterFactory2 implements dagger.internal.b_2 {
  private final dagger.a_2<ShareEarningsPresenter2> membersInjector;

  private final javax.a.a_2<ShareUserContract.Model> modelProvider;

  private final javax.a.a_2<ShareUserContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider;

  private final javax.a.a_2<Application> mApplicationProvider;

  private final javax.a.a_2<ImageLoader> mImageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider;

  public ShareEarningsPresenterFactory2(
      dagger.a_2<ShareEarningsPresenter2> membersInjector,
      javax.a.a_2<ShareUserContract.Model> modelProvider,
      javax.a.a_2<ShareUserContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider shows up
    // later, in createPresenter.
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
   * Untyped Provider entry point. It hands back a fresh, member-injected presenter each time.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The providers are read in the order of the constructor's parameters. The new instance then
   * goes through membersInjector, which may also set its fields.
   */
  public ShareEarningsPresenter2 createPresenter() {
    return MembersInjectors.a(
        membersInjector,
        new ShareEarningsPresenter2(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  /**
   * Static entry point, so callers type the factory as b_2 of ShareEarningsPresenter2 instead of
   * naming this class.
   */
  public static dagger.internal.b_2<ShareEarningsPresenter2> create(
      dagger.a_2<ShareEarningsPresenter2> membersInjector,
      javax.a.a_2<ShareUserContract.Model> modelProvider,
      javax.a.a_2<ShareUserContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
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
