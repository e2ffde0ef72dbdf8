/*
 * Builds a WelfarePresenter each time get() is called. It reads the welfare model, view, error
 * handler, application, image loader and app manager from their providers and passes them to the
 * constructor. The new instance then goes through the members injector before it is returned. The
 * static create method just wraps the seven dependencies in a new factory.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WelfarePresenter_Factory implements Factory<WelfarePresenter> {
  /**
   * Completes injection on each presenter once the constructor has run.
   */
  private final MembersInjector<WelfarePresenter> membersInjector;

  private final Provider<WelfareValidateContract.Model> modelProvider;

  private final Provider<WelfareValidateContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public WelfarePresenter_Factory(
      MembersInjector<WelfarePresenter> membersInjector,
      Provider<WelfareValidateContract.Model> modelProvider,
      Provider<WelfareValidateContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Enforced only when JVM assertions are enabled; with them off, a null dependency is stored as
    // is.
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
  public WelfarePresenter get() {
    // Each call reads every provider again and creates a separate presenter, so instance sharing
    // is decided by the providers' scope.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelfarePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the constructor's arguments in the same order.
   */
  public static Factory<WelfarePresenter> create(
      MembersInjector<WelfarePresenter> membersInjector,
      Provider<WelfareValidateContract.Model> modelProvider,
      Provider<WelfareValidateContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new WelfarePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
