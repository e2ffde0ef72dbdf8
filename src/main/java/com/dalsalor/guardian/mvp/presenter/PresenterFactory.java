/*
 * Dagger factory that builds UploadPresenter instances from the FileUploadContract model and view.
 * The constructor, or the static create method, keeps one provider per presenter constructor
 * argument plus a members injector. Each get() call pulls a value from every provider, passes them
 * to the UploadPresenter constructor in declaration order, then runs the members injector on the
 * result. Nothing is cached, so every get() returns a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FileUploadContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<UploadPresenter> {
  private final MembersInjector<UploadPresenter> membersInjector;

  private final Provider<FileUploadContract.Model> modelProvider;

  private final Provider<FileUploadContract.View> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public PresenterFactory(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<FileUploadContract.Model> modelProvider,
      Provider<FileUploadContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts take effect only with JVM assertions enabled; without them a null provider is
    // stored and fails only once get() is called.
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
  public UploadPresenter get() {
    // injectMembers runs the members injector on the newly constructed presenter and returns that
    // same instance, so field injection happens after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UploadPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<UploadPresenter> create(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<FileUploadContract.Model> modelProvider,
      Provider<FileUploadContract.View> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Static entry point that does the same as the constructor; callers see only the Factory
    // interface.
    return new PresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
