/*
 * Builds WelfareApplyPresenter instances for Dagger from a members injector and six providers. The
 * constructor stores them. get asks each provider for one value and passes them to the presenter
 * constructor in the order model, view, error handler, application, image loader, app manager. It
 * then runs the members injector on the new presenter before returning it. Every get call yields a
 * fresh presenter, and create is a static shortcut to the same constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 申请
 */
public final class WelfareApplyPresenterFactory implements Factory<WelfareApplyPresenter> {
  /**
   * Run on each presenter after construction, so field or method injection always happens after
   * the constructor has set up the model and view.
   */
  private final MembersInjector<WelfareApplyPresenter> membersInjector;
  private final Provider<WelfareApplyContract.WelfareApplyModel> modelProvider;
  private final Provider<WelfareApplyContract.WelfareApplyView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public WelfareApplyPresenterFactory(
      MembersInjector<WelfareApplyPresenter> membersInjector,
      Provider<WelfareApplyContract.WelfareApplyModel> modelProvider,
      Provider<WelfareApplyContract.WelfareApplyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks fire only when Java assertions are enabled; otherwise the arguments are stored
    // without checking.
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
  public WelfareApplyPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelfareApplyPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static Factory<WelfareApplyPresenter> create(
      MembersInjector<WelfareApplyPresenter> membersInjector,
      Provider<WelfareApplyContract.WelfareApplyModel> modelProvider,
      Provider<WelfareApplyContract.WelfareApplyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WelfareApplyPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
