/*
 * Creates VipPresenter for dependency injection from a members injector and six providers, one per
 * constructor argument. get() constructs a new presenter on every call and runs the members
 * injector before returning it. The static create method simply forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
  /**
   * Used by get() to inject members into each presenter it has just constructed.
   */
  private final MembersInjector<VipPresenter> membersInjector;

  /**
   * The model and view providers serve WelfareContract's Model and View2 types that the presenter
   * is declared with.
   */
  private final Provider<WelfareContract.Model> modelProvider;

  private final Provider<WelfareContract.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The assertions reject null arguments only when enabled at runtime. Otherwise a missing
   * provider goes unnoticed until get() dereferences it.
   */
  public VipPresenter_Factory(
      MembersInjector<VipPresenter> membersInjector,
      Provider<WelfareContract.Model> modelProvider,
      Provider<WelfareContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
  public VipPresenter get() {
    // The six providers are queried in constructor order: model, view, error handler, application,
    // image loader, app manager. A separate presenter results from each call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VipPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor, so they keep its parameter order.
   */
  public static Factory<VipPresenter> create(
      MembersInjector<VipPresenter> membersInjector,
      Provider<WelfareContract.Model> modelProvider,
      Provider<WelfareContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new VipPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
