package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.jess.arms.c.c;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;
import dagger.internal.b_2;

/**
 * Builds a LoginPresenter from six providers, then applies the members injector to the new
 * instance.
 */
public final class LoginPresenter_Factory implements b_2<LoginPresenter> {
  private final dagger.a_2<LoginPresenter> membersInjector;

  private final javax.a.a_2<LoginContract.Model> modelProvider;

  private final javax.a.a_2<LoginContract.View2> viewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private final javax.a.a_2<Application> aApplicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<c> appManagerProvider;

  public LoginPresenter_Factory(
      dagger.a_2<LoginPresenter> membersInjector,
      javax.a.a_2<LoginContract.Model> modelProvider,
      javax.a.a_2<LoginContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> aApplicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<c> appManagerProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider is
    // accepted here and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxErrorHandlerProvider != null;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    assert aApplicationProvider != null;
    this.aApplicationProvider = aApplicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // A new presenter is built on every call. The constructor argument order must stay model,
    // view, error handler, application, image loader, then the last provider.
    return MembersInjectors.a(
        membersInjector,
        new LoginPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            aApplicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * A static entry point equivalent to calling the constructor.
   */
  public static b_2<LoginPresenter> create(
      dagger.a_2<LoginPresenter> membersInjector,
      javax.a.a_2<LoginContract.Model> modelProvider,
      javax.a.a_2<LoginContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> aApplicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<c> appManagerProvider) {
    return new LoginPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        aApplicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
