/*
 * Builds WelfareDetailPresenter instances for Dagger from a members injector and six providers
 * held in final fields. get takes one value from each provider and constructs the presenter with
 * them in the order model, view, error handler, application, image loader, app manager. It then
 * hands the new object to the members injector before returning it. A new presenter is built on
 * every call, and create offers a static path to the same constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WelfareDetailPresenterFactory implements Factory<WelfareDetailPresenter> {
  /**
   * Runs after the constructor on every presenter built here, filling any injected members it
   * declares.
   */
  private final MembersInjector<WelfareDetailPresenter> membersInjector;
  private final Provider<WelfareDetailContract.WelfareDetailModel> modelProvider;
  private final Provider<WelfareDetailContract.WelfareDetailView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public WelfareDetailPresenterFactory(
      MembersInjector<WelfareDetailPresenter> membersInjector,
      Provider<WelfareDetailContract.WelfareDetailModel> modelProvider,
      Provider<WelfareDetailContract.WelfareDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when Java assertions are enabled; with assertions off, null arguments are
    // stored as-is.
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
  public WelfareDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelfareDetailPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Gives the same factory the constructor would.
   */
  public static Factory<WelfareDetailPresenter> create(
      MembersInjector<WelfareDetailPresenter> membersInjector,
      Provider<WelfareDetailContract.WelfareDetailModel> modelProvider,
      Provider<WelfareDetailContract.WelfareDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WelfareDetailPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
