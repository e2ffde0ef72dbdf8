/*
 * Dagger factory that builds GiftListPresenter instances from the GiftContract model and view. The
 * constructor, or the static create method, stores one provider per presenter constructor argument
 * plus a members injector. Each get() call asks every provider for a value, builds a new presenter
 * with them in declaration order, then runs the members injector on it. No instance is cached, so
 * each get() yields a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GiftContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GiftListPresenter_Factory implements Factory<GiftListPresenter> {
  private final MembersInjector<GiftListPresenter> membersInjector;

  private final Provider<GiftContract.Model> modelProvider;

  private final Provider<GiftContract.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GiftListPresenter_Factory(
      MembersInjector<GiftListPresenter> membersInjector,
      Provider<GiftContract.Model> modelProvider,
      Provider<GiftContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts take effect only with JVM assertions enabled; otherwise a null provider is
    // kept and only throws on the first get() call.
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

  @Override
  public GiftListPresenter get() {
    // injectMembers applies the members injector to the newly built presenter and returns that
    // same object, so field injection comes after constructor injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GiftListPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<GiftListPresenter> create(
      MembersInjector<GiftListPresenter> membersInjector,
      Provider<GiftContract.Model> modelProvider,
      Provider<GiftContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Static entry point that does the same as the constructor; the result is exposed only as the
    // Factory interface.
    return new GiftListPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
