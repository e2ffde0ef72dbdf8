package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.jess.arms.c.c;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;
import dagger.internal.b_2;

/**
 * Builds an OpenServerPresenter from six providers and then runs the members injector on the new
 * instance.
 */
public final class OpenServerPresenter_Factory implements b_2<OpenServerPresenter> {
  private final dagger.a_2<OpenServerPresenter> membersInjector;

  private final javax.a.a_2<OpenServerContract.Model> modelProvider;

  private final javax.a.a_2<OpenServerContract.View2> viewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private final javax.a.a_2<Application> aApplicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<c> appManagerProvider;

  public OpenServerPresenter_Factory(
      dagger.a_2<OpenServerPresenter> membersInjector,
      javax.a.a_2<OpenServerContract.Model> modelProvider,
      javax.a.a_2<OpenServerContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> aApplicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<c> appManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, on the first call to get.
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
  public OpenServerPresenter get() {
    // Each call to get asks every provider again and builds a new presenter, so this factory
    // itself caches nothing. The argument order must match the constructor: model, view, error
    // handler, application, image loader, then the last provider.
    return MembersInjectors.a(
        membersInjector,
        new OpenServerPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            aApplicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static b_2<OpenServerPresenter> create(
      dagger.a_2<OpenServerPresenter> membersInjector,
      javax.a.a_2<OpenServerContract.Model> modelProvider,
      javax.a.a_2<OpenServerContract.View2> viewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> aApplicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<c> appManagerProvider) {
    return new OpenServerPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        aApplicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
