package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Dagger factory for NickNamePresenter. Every get() builds a new presenter and injects its
 * members.
 */
public final class NickNamePresenterFactory implements dagger.internal.b_2 {
  private final dagger.a_2<NickNamePresenter> membersInjector;

  private final javax.a.a_2<CommandContract.Model> modelProvider;

  private final javax.a.a_2<CommandContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider;

  private final javax.a.a_2<Application> mApplicationProvider;

  private final javax.a.a_2<ImageLoader> mImageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider;

  public NickNamePresenterFactory(
      dagger.a_2<NickNamePresenter> membersInjector,
      javax.a.a_2<CommandContract.Model> modelProvider,
      javax.a.a_2<CommandContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
    // Null checks that only take effect with assertions on. They are not enforced in normal runs.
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
   * Raw Object return for the untyped Provider contract. It delegates to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Constructor arguments come from the providers in declaration order. The result then passes
   * through membersInjector before it is returned.
   */
  public NickNamePresenter createPresenter() {
    return MembersInjectors.a(
        membersInjector,
        new NickNamePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            mErrorHandlerProvider.get(),
            mApplicationProvider.get(),
            mImageLoaderProvider.get(),
            mAppManagerProvider.get()));
  }

  /**
   * Static creation method that returns the factory under the b_2 of NickNamePresenter type.
   */
  public static dagger.internal.b_2<NickNamePresenter> create(
      dagger.a_2<NickNamePresenter> membersInjector,
      javax.a.a_2<CommandContract.Model> modelProvider,
      javax.a.a_2<CommandContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<ImageLoader> mImageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> mAppManagerProvider) {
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
