package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Dagger factory for OrderHistoryPresenter. It makes a new instance each time and caches nothing.
 */
public final class OrderHistoryPresenterFactory implements dagger.internal.b_2 {
  private final dagger.a_2<OrderHistoryPresenter> membersInjector;

  private final javax.a.a_2<OrderHistoryContract.Model> modelProvider;

  private final javax.a.a_2<OrderHistoryContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider;

  private final javax.a.a_2<Application> mApplicationProvider;

  private final javax.a.a_2<ImageLoader> mImageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider;

  public OrderHistoryPresenterFactory(
      dagger.a_2<OrderHistoryPresenter> membersInjector,
      javax.a.a_2<OrderHistoryContract.Model> modelProvider,
      javax.a.a_2<OrderHistoryContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
    // Checked only when JVM assertions are enabled.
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
   * Provider entry point. Each call returns a fresh, member-injected presenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Arguments are pulled from the providers in constructor order, then the instance goes through
   * membersInjector.
   */
  public OrderHistoryPresenter createPresenter() {
    return MembersInjectors.a(
        membersInjector,
        new OrderHistoryPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  /**
   * Static creation method that hides this class behind b_2 of OrderHistoryPresenter.
   */
  public static dagger.internal.b_2<OrderHistoryPresenter> create(
      dagger.a_2<OrderHistoryPresenter> membersInjector,
      javax.a.a_2<OrderHistoryContract.Model> modelProvider,
      javax.a.a_2<OrderHistoryContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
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
